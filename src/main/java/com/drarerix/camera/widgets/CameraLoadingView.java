/*
 * A full-size overlay with a centered spinner over a tinted background, shown and hidden by
 * switching its visibility.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class CameraLoadingView extends FrameLayout {

    public CameraLoadingView(Context context) {
        this(context, null);
    }

    public CameraLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
        // Because the overlay is clickable, it consumes taps, so views underneath receive none
        // while it is shown.
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
