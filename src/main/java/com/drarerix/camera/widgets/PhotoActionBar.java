/*
 * Builds a horizontal bar of five equal-width items, each an inflated icon-and-title view tagged
 * with the FunctionMode found at the same index of three parallel arrays. A tap on any item goes
 * through onClick, which reads that tag back and hands the mode to the registered listener.
 * setFunctionType only changes how the items look, highlighting the one whose tag matches the mode
 * given.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.braridor.FunctionMode;

public class PhotoActionBar extends LinearLayout implements View.OnClickListener {

    public interface OnBottomActionBarItemClickListener {
        void onItemClick(FunctionMode mode);
    }

    /**
     * MODES, ICONS and TITLES are read with the same index i, and the loop runs to MODES.length,
     * so the other two arrays must be at least as long or init throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final FunctionMode[] MODES = {FunctionMode.MODE_FUNCTION_FILTER,
            FunctionMode.MODE_FUNCTION_STICKER, FunctionMode.MODE_FUNCTION_GRAFFITI,
            FunctionMode.MODE_FUNCTION_TEXT, FunctionMode.MODE_FUNCTION_EDIT};
    private static final int[] ICONS = {R.drawable.ye0, R.drawable.ye1, R.drawable.ye2, R.drawable.ye3, R.drawable.ye4};
    private static final int[] TITLES = {R.string.ye0, R.string.ye1, R.string.ye2, R.string.ye3, R.string.ye4};

    private OnBottomActionBarItemClickListener listener;

    public PhotoActionBar(Context context) {
        super(context);
        init();
    }

    public PhotoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MODES.length; i++) {
            // Inflated with attachToRoot false so that addView below can apply its own weighted
            // params; width 0 with weight 1 gives each of the five items a fifth of the bar.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.ye0, this, false);
            ((ImageView) item.findViewById(R.id.ye0)).setImageResource(ICONS[i]);
            ((TextView) item.findViewById(R.id.ye1)).setText(TITLES[i]);
            item.setTag(MODES[i]);
            item.setOnClickListener(this);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnBottomActionBarItemClick(OnBottomActionBarItemClickListener listener) {
        this.listener = listener;
    }

    public void setFunctionType(FunctionMode mode) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // Tags are enum constants, so == matches at most one item; a mode that is not in
            // MODES, or null, leaves every item at half alpha.
            item.setSelected(item.getTag() == mode);
            item.setAlpha(item.getTag() == mode ? 1f : 0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are dropped; the tapped mode is not stored here, so the
        // highlight only changes when setFunctionType is called.
        if (listener != null) {
            listener.onItemClick((FunctionMode) v.getTag());
        }
    }
}
