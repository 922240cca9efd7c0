/*
 * Overlay that shows a loading spinner with a message, shows an error message on white, or hides
 * itself, depending on the ViewState passed in. It enters the loading state as soon as it is
 * created.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.ViewState;

public class StateView extends FrameLayout {
    private ProgressBar mProgressBar;
    private TextView mTvMessage;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.zsa, this, true);
        mProgressBar = findViewById(R.id.zsa);
        mTvMessage = findViewById(R.id.zsb);
        setState(ViewState.LOADING);
    }

    public void setState(ViewState state) {
        switch (state) {
            case LOADING:
                // see-through while loading: what a screen shows at once stays in sight
                setBackgroundColor(Color.TRANSPARENT);
                setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMessage.setText(R.string.zsa);
                break;
            case ERROR:
                // An opaque white background on error hides whatever lies beneath, unlike the
                // loading state.
                setBackgroundColor(Color.WHITE);
                setVisibility(View.VISIBLE);
                // The spinner is hidden on error; switching back to LOADING makes it visible
                // again.
                mProgressBar.setVisibility(View.GONE);
                mTvMessage.setText(R.string.zsb);
                break;
            // Any other state hides the whole view and leaves the spinner and text as they were
            // for the next time it is shown.
            default:
                setVisibility(View.GONE);
                break;
        }
    }
}
