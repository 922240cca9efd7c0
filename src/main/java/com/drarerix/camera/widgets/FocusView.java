/*
 * Draws an animated focus frame where the view is tapped and reports a fixed-size focus area to a
 * FocusAreaListener. A touch-down inside the vertical band between minY and maxY starts a new
 * Rebound spring toward 1.2. FocusSpringListener passes each spring value to updateFocusFrame,
 * which resizes currentSize, rebuilds the shared path and redraws. The frame stays drawn while
 * focusing is true and disappears after hideFocus, whose runnable is exposed through
 * getHideRunnable. Every touch event first sends onFocusCancel, and setFocusEnable(false) stops
 * new frames but not those cancel calls.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.braridor.DisplayUtil;
import com.braridor.HideFocusRunnable;
import com.braridor.FocusSpringListener;
import com.braridor.FocusAreaListener;

public class FocusView extends View {
    private Paint paint;
    private Spring spring;
    private SpringSystem springSystem;
    private Path path;
    private int baseSize;
    private boolean focusing = false;
    private int currentSize;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocus();
    }

    private void initFocus() {
        // 75dp converted to pixels by density; at density 3 this gives 225.
        baseSize = (int) (75 * getContext().getResources().getDisplayMetrics().density);
        currentSize = baseSize;
        springSystem = SpringSystem.create();

        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);

        // Taps within 30dp of the top, or within 30dp of the screen height, are ignored. At
        // density 3 on a 1920-pixel screen, y must be between 90 and 1830, exclusive.
        minY = DisplayUtil.dpToPx(getContext(), 30.0F);
        maxY = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dpToPx(getContext(), 30.0F);
    }

    /**
     * One Path object is reused and reset on each call; the rounded rectangle has 10-pixel corner
     * radii.
     */
    private Path buildFocusPath(int x, int y) {
        int half = currentSize / 2;
        if (path == null) {
            path = new Path();
        }
        path.reset();
        RectF focusRect = new RectF(x - half, y - half, x + half, y + half);
        path.addRoundRect(focusRect, 10, 10, Path.Direction.CW);
        return path;
    }

    public void showFocus(int x, int y) {
        focusing = true;
        // The old spring is destroyed so that only one spring drives the frame when taps come
        // quickly.
        if (spring != null) {
            spring.destroy();
            spring = null;
        }
        spring = springSystem.createSpring();
        spring.addListener(new FocusSpringListener(this, x, y));

        spring.setEndValue(1.2f);
        // Cancels a pending hide so that a new tap's frame is not removed by an earlier one.
        removeCallbacks(hideRunnable);
    }

    private boolean enabled = true;

    public void setFocusEnable(boolean enable) {
        this.enabled = enable;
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusing) {
            drawFocus(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    private int minY, maxY;

    private void drawFocus(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    private Runnable hideRunnable = new HideFocusRunnable(this);

    public void hideFocus() {
        focusing = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cancel is sent for every event, including moves and ups, and even while disabled.
        notifyFocusCancel();
        if (enabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handleTouch(event);
                    break;
            }
        }
        // Always consumes the event, so the gesture keeps coming to this view.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        if (y > minY && y < maxY) {
            showFocus(x, y);
            notifyFocusRect((int) event.getX(), (int) event.getY());
        }
    }

    private void notifyFocusCancel() {
        if (listener != null) {
            listener.onFocusCancel();
        }
    }

    private void notifyFocusRect(int x, int y) {
        if (listener != null) {
            // Uses baseSize, not currentSize, so the reported area has a fixed size. With baseSize
            // 225, half is 112, and a tap at (500, 800) gives (388, 688, 612, 912).
            int half = baseSize / 2;
            Rect focusRect = new Rect(x - half, y - half, x + half, y + half);
            listener.onFocusArea(focusRect);
        }
    }

    private FocusAreaListener listener;

    /**
     * Accessors for FocusSpringListener. The frame around (x, y) is sized by the spring's value:
     * twice the base size at 0, shrinking to the base size when the spring reaches its end value.
     */
    public static void updateFocusFrame(FocusView view, int x, int y, float value) {
        // With baseSize 225 and value 0.6, (1.2 - 0.6) / 1.2 = 0.5, so currentSize becomes 337
        // after the cast drops the fraction from 337.5.
        view.currentSize = (int) (view.baseSize * (1 + (1.2f - value) / 1.2f));
        view.buildFocusPath(x, y);
        view.invalidate();
    }

    public static Runnable getHideRunnable(FocusView view) {
        return view.hideRunnable;
    }

    public void setFocusAreaListener(FocusAreaListener listener) {
        this.listener = listener;
    }
}
