/*
 * A ruler of tick lines the user scrolls sideways with one finger. Finger motion becomes listener
 * calls: onScrollStart once on the first non-zero move, onScroll on every non-zero move, and
 * onScrollEnd on lift or cancel, but only if a scroll began. The ticks are redrawn shifted by the
 * total distance, so they appear to slide under the fixed middle line.
 */
package com.drarerix.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance); // delta > 0: to the left

        void onScrollEnd();
    }

    private ScrollingListener mScrollingListener;
    private float mLastTouchedPosition;
    /**
     * Running sum that grows as the finger moves left; it is never reset, so it carries over from
     * one gesture to the next.
     */
    private float mTotalScrollDistance;
    private boolean mScrollStarted;
    private final float mLineSpacing;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMiddleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLineSpacing = 8 * density;
        mLinePaint.setColor(0xFFB0B0B0);
        mLinePaint.setStrokeWidth(2 * density);
        mMiddleLinePaint.setColor(Color.WHITE);
        mMiddleLinePaint.setStrokeWidth(3 * density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        mScrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedPosition = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves right; the listener gets it negated. Example:
                // last 100, now 90 gives distance -10, the total rises by 10, and onScroll
                // receives 10.
                float distance = event.getX() - mLastTouchedPosition;
                // A move with no horizontal change neither starts a scroll nor moves the anchor.
                if (distance != 0) {
                    if (!mScrollStarted) {
                        mScrollStarted = true;
                        if (mScrollingListener != null) mScrollingListener.onScrollStart();
                    }
                    mTotalScrollDistance -= distance;
                    mLastTouchedPosition = event.getX();
                    invalidate();
                    if (mScrollingListener != null) mScrollingListener.onScroll(-distance, mTotalScrollDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrollStarted) {
                    mScrollStarted = false;
                    if (mScrollingListener != null) mScrollingListener.onScrollEnd();
                }
                break;
            default:
                break;
        }
        // The view takes the whole gesture from its down onward.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Java % keeps the sign of the total, so offset lies strictly between -spacing and
        // spacing. Example: spacing 8 and a total of 20 give 4, so the ticks sit 4 px left of
        // their rest positions; a total of -20 gives -4, so they sit 4 px right.
        float offset = mTotalScrollDistance % mLineSpacing;
        // The ticks span the middle half of the height; the centre line below spans the full
        // height.
        float top = getHeight() / 4f, bottom = getHeight() * 3 / 4f;
        // Starts one spacing before the left edge and runs one past the right edge, so no gap
        // shows at either end while the ticks shift.
        for (float x = -offset - mLineSpacing; x < getWidth() + mLineSpacing; x += mLineSpacing) {
            canvas.drawLine(x, top, x, bottom, mLinePaint);
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), mMiddleLinePaint);
    }
}
