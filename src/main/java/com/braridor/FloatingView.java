/*
 * A bubble overlay window holding one image, whose size follows a scale factor and which can
 * shrink to a third of its width for a while. Touches pass through BubbleTouchListener to a
 * TouchGestureDetector wired to ScaleListener, TapRunnable and AutoMinimizeRunnable. Those
 * runnables and SizeUpdateRunnable read this view's package-private fields. scheduleResize shrinks
 * the image at once and posts sizeUpdater to restore the scaled size. show and hide add or remove
 * the window through the WindowManager.
 */
package com.braridor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FloatingView extends FrameLayout {
    private final static Logger LOG = LogFactory.getLogger(FloatingView.class.getSimpleName());
    private WindowManager windowManager;
    ImageView bubbleImage;
    /**
     * When false, neither outside touches nor AutoMinimizeRunnable shrink the bubble.
     */
    boolean autoMinimize = true;
    /**
     * Fixed at construction: true anchors the window bottom-left and false bottom-right, and
     * TapRunnable reports this value.
     */
    final boolean expanded;
    /**
     * Intrinsic size of the bubble drawable; every image size is derived from these times scale.
     */
    int imageWidth, imageHeight;
    VisibilityListener visibilityListener;
    float scale = 1.0f;
    /**
     * Width factor while minimized; e.g. a 100 px image at scale 1 becomes (int) 33.333334 = 33 px
     * wide.
     */
    private final float MINIMIZED_RATIO = 0.33333334f;
    /**
     * One shared instance, so removeCallbacks can cancel a pending restore before a new one is
     * posted.
     */
    private final Runnable sizeUpdater = new SizeUpdateRunnable(this);

    public FloatingView(Context context) {
        super(context);
        expanded = true;
        init(context);
    }

    public FloatingView(Context context, boolean expanded) {
        super(context);
        this.expanded = expanded;
        init(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = true;
        init(context);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        expanded = true;
        init(context);
    }

    /**
     * Wrap-content params at x = y = 0 in the bottom corner chosen by expanded.
     * FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE for touches elsewhere, which
     * BubbleTouchListener uses to minimize.
     */
    public static WindowManager.LayoutParams createLayoutParams(boolean expanded) {
        final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final int type = WindowTypes.overlayType();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        params.gravity = expanded ? Gravity.LEFT | Gravity.BOTTOM : Gravity.RIGHT | Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;

        return params;
    }

    private void init(Context context) {
        final Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        bubbleImage = new ImageView(context);
        bubbleImage.setScaleType(ImageView.ScaleType.FIT_XY);

        final Drawable bubble = getResources().getDrawable(DrawableIds.BUBBLE);
        imageWidth = bubble.getIntrinsicWidth();
        imageHeight = bubble.getIntrinsicHeight();

        bubbleImage.setImageResource(expanded ? DrawableIds.BUBBLE : DrawableIds.BUBBLE);
        // scale is still 1.0 here, so the image starts at its intrinsic size.
        addView(bubbleImage, new FrameLayout.LayoutParams((int) (imageWidth * scale), (int) (imageHeight * scale)));

        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The two thresholds are twice and four times the system touch slop; e.g. slop 8 gives 16
        // and 32.
        final TouchGestureDetector detector = new TouchGestureDetector(getContext(), new ScaleListener(this),
                new TapRunnable(this), new AutoMinimizeRunnable(this),
                2 * slop, 2 * slop * 2);

        setOnTouchListener(new BubbleTouchListener(this, detector));
    }

    // shrinks the image to its minimized width now and restores its full size after the delay
    void scheduleResize(long delay) {
        ViewGroup.LayoutParams params = bubbleImage.getLayoutParams();
        // Only the width shrinks; the height stays at the full scaled height.
        params.width = (int) (imageWidth * scale * MINIMIZED_RATIO);
        params.height = (int) (imageHeight * scale);
        bubbleImage.setLayoutParams(params);
        // Cancels any pending restore, so repeated calls keep the bubble minimized until delay ms
        // after the latest call.
        removeCallbacks(sizeUpdater);
        postDelayed(sizeUpdater, delay);
    }

    /**
     * Removes the window only if it is attached; errors are printed, not thrown.
     */
    public void hide() {
        try {
            if (getParent() != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the window only if it is not yet attached, using params for the expanded flag.
     */
    public void show() {
        try {
            if (getParent() == null) {
                windowManager.addView(this, createLayoutParams(expanded));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setAutoMinimize(boolean autoMinimize) {
        this.autoMinimize = autoMinimize;
    }

    /**
     * Only a changed value resizes. The restore runs with zero delay on a later message-loop pass
     * and also ends any minimized width.
     */
    public void setScale(float newScale) {
        if (newScale != scale) {
            scale = newScale;
            removeCallbacks(sizeUpdater);
            postDelayed(sizeUpdater, 0);
        }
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
