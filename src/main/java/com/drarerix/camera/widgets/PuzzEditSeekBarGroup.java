/*
 * Builds, in code, a row holding a text label followed by a seek bar that stretches over the
 * remaining width. The border value is simply the bar's progress, read on demand or reported
 * through a forwarded listener.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alice.beauty.camera.R;

public class PuzzEditSeekBarGroup extends LinearLayout {
    /**
     * Progress runs from 0 to 40 and starts at 10, so getcurrentBorderValue returns 10 until the
     * user moves the bar.
     */
    private static final int MAX_BORDER = 40;
    private static final int DEFAULT_BORDER = 10;

    private final SeekBar seekBar;

    public PuzzEditSeekBarGroup(Context context) {
        this(context, null);
    }

    public PuzzEditSeekBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp of side padding converted to pixels, for example 32 px at density 2; the cast
        // truncates any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);

        TextView label = new TextView(context);
        label.setText(R.string.c8);
        label.setTextColor(0xFF333333);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_BORDER);
        seekBar.setProgress(DEFAULT_BORDER);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public int getcurrentBorderValue() {
        return seekBar.getProgress();
    }

    /**
     * Replaces any listener set earlier; the initial progress is set in the constructor before any
     * listener exists, so it is never reported.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
