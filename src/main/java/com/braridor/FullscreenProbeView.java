/*
 * A one-pixel-wide, full-height overlay window that takes neither focus nor touches. Each global
 * layout pass of its tree triggers LayoutListener, which refreshes the OverlayManager. isAtTop
 * reports whether the view's top lies exactly at screen y 0.
 */
package com.braridor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class FullscreenProbeView extends AppCompatImageView {
    private final static Logger LOG = LogFactory.getLogger(FullscreenProbeView.class.getSimpleName());
    private WindowManager windowManager;

    public FullscreenProbeView(Context context) {
        super(context);


        init(context);
    }

    public FullscreenProbeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullscreenProbeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Width 1 keeps it almost invisible, while MATCH_PARENT height spans the height the system
     * gives the window. Unlike the other overlays here it uses TYPE_PHONE directly, and
     * FLAG_NOT_TOUCHABLE passes all touches to the windows beneath.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        final int width = 1;
        final int height = ViewGroup.LayoutParams.MATCH_PARENT;

        final int type = WindowManager.LayoutParams.TYPE_PHONE;

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.RGBA_8888);

        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 0;

        return params;
    }

    private void init(Context context) {
        final Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        // The listener fires on each layout pass once show has added the window, including passes
        // after size changes.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, context));

    }


    /**
     * Adds the window only if it is not yet attached; errors are printed, not thrown.
     */
    public void show() {
        try {
            if (getParent() == null) {
                windowManager.addView(this, createLayoutParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the on-screen y is exactly 0; e.g. a window placed 63 px down gives 63 and
     * false.
     */
    public boolean isAtTop() {
        int[] pos = new int[2];
        getLocationOnScreen(pos);
        return pos[1] == 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
