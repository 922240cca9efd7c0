/*
 * A bottom bar for the adjust screen with a title and cancel and confirm buttons. The host
 * registers an OnBottomClickListener to receive onCancel or onConfirm, and setFunctionType swaps
 * the title to match the current FunctionMode.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.FunctionMode;

public class AdjustBottomView extends RelativeLayout implements View.OnClickListener {

    public interface OnBottomClickListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Indexed by FunctionMode.ordinal(), so the order must follow the enum's declaration order; a
     * mode whose ordinal is 5 or more throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.ye0, R.string.ye1, R.string.ye2, R.string.ye3, R.string.ye4};

    private TextView titleView;
    private OnBottomClickListener listener;

    public AdjustBottomView(Context context) {
        super(context);
        init();
    }

    public AdjustBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ye1, this, true);
        titleView = findViewById(R.id.ye3);
        findViewById(R.id.ye2).setOnClickListener(this);
        findViewById(R.id.ye4).setOnClickListener(this);
    }

    public void setFunctionType(FunctionMode mode) {
        // A null mode leaves the current title unchanged.
        if (mode != null) {
            titleView.setText(TITLES[mode.ordinal()]);
        }
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Any click other than ye2 counts as confirm; only ye2 and ye4 carry this listener, so ye4
        // confirms.
        if (v.getId() == R.id.ye2) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }
}
