/*
 * Draws the crop frame over the image: everything outside mCropViewRect is dimmed, and the frame
 * gets a thirds grid, a border and, in freestyle mode, corner handles the user can drag.
 * setTargetAspectRatio centres the largest rectangle of the given ratio inside the padded view.
 * The frame reaches the image view through mCropImageView.setCropRect, both after placement and
 * when a corner drag ends. mCropImageView must therefore be assigned before either of those
 * happens.
 */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {

    /**
     * Assigned by UCropView right after construction; it is dereferenced without a check.
     */
    GestureCropImageView mCropImageView;
    /**
     * In view pixels. It stays empty until setTargetAspectRatio runs on a laid-out view, and while
     * it is empty nothing is drawn and touches are refused.
     */
    final RectF mCropViewRect = new RectF();

    private boolean mFreestyleCropEnabled;
    /**
     * -1 means no corner is held; 0 to 3 follow the order used by cornerX and cornerY.
     */
    private int mCurrentCorner = -1;
    /**
     * Given in dp and converted to pixels once in the constructor; mMinSize is the smallest width
     * or height a corner drag may leave.
     */
    private final float mPadding, mTouchArea, mMinSize, mCornerLength;
    private final Paint mDimPaint = new Paint();
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mPadding = 16 * density;
        mTouchArea = 30 * density;
        mMinSize = 60 * density;
        mCornerLength = 20 * density;
        mDimPaint.setColor(0x8C000000);
        mGridPaint.setColor(0x80FFFFFF);
        mGridPaint.setStrokeWidth(density);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(density);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStrokeWidth(3 * density);
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        mFreestyleCropEnabled = freestyleCropEnabled;
        invalidate();
    }

    void setTargetAspectRatio(float ratio) {
        // Before layout both sizes are 0, so the frame is left as it is; UCropView.onLayout calls
        // again once the view has a size.
        if (getWidth() == 0 || getHeight() == 0) return;
        float availableWidth = getWidth() - 2 * mPadding;
        float availableHeight = getHeight() - 2 * mPadding;
        // Fits the width first and falls back to the height. Example at density 1 in a 1000x800
        // view: the available area is 968x768, so ratio 1 gives height 968 > 768, which becomes
        // 768x768 at left 116, top 16.
        float width = availableWidth, height = availableWidth / ratio;
        if (height > availableHeight) {
            height = availableHeight;
            width = availableHeight * ratio;
        }
        float left = (getWidth() - width) / 2f, top = (getHeight() - height) / 2f;
        mCropViewRect.set(left, top, left + width, top + height);
        invalidate();
        mCropImageView.setCropRect(mCropViewRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = mCropViewRect;
        // Nothing is drawn until a frame has been placed.
        if (r.isEmpty()) return;
        // Four bands around the frame; the side bands span only top to bottom of the frame, so no
        // area is painted twice with the translucent dim paint.
        canvas.drawRect(0, 0, getWidth(), r.top, mDimPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mDimPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mDimPaint);
        // Draws the lines at one and two thirds of the width and height.
        for (int i = 1; i < 3; i++) {
            float x = r.left + r.width() * i / 3f, y = r.top + r.height() * i / 3f;
            canvas.drawLine(x, r.top, x, r.bottom, mGridPaint);
            canvas.drawLine(r.left, y, r.right, y, mGridPaint);
        }
        canvas.drawRect(r, mFramePaint);
        if (mFreestyleCropEnabled) {
            for (int i = 0; i < 4; i++) {
                float x = cornerX(i), y = cornerY(i);
                // An arm points right from a left-edge corner and left from a right-edge corner
                // (and likewise vertically), so the handles always lie inside the frame.
                float dx = x == r.left ? mCornerLength : -mCornerLength;
                float dy = y == r.top ? mCornerLength : -mCornerLength;
                canvas.drawLine(x, y, x + dx, y, mCornerPaint);
                canvas.drawLine(x, y, x, y + dy, mCornerPaint);
            }
        }
    }

    // corners 0..3: top-left, top-right, bottom-right, bottom-left
    private float cornerX(int corner) {
        // Corners 0 and 3 lie on the left edge.
        return corner == 0 || corner == 3 ? mCropViewRect.left : mCropViewRect.right;
    }

    private float cornerY(int corner) {
        // Corners 0 and 1 lie on the top edge.
        return corner < 2 ? mCropViewRect.top : mCropViewRect.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mFreestyleCropEnabled || mCropViewRect.isEmpty()) return false;
        // Clamps the finger to the view, so a dragged edge can never leave the view.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentCorner = -1;
                // There is no break, so if several corners lie within mTouchArea the highest index
                // wins; the test is strictly less than.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - cornerX(i), y - cornerY(i)) < mTouchArea) mCurrentCorner = i;
                }
                // Returning false on a down that misses every corner passes the whole gesture on
                // to the image view below.
                return mCurrentCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentCorner < 0) break;
                RectF r = mCropViewRect;
                // Keeps the frame at least mMinSize wide. Example: with right at 500 and a minimum
                // of 60, left can reach at most 440, however far right the finger goes.
                if (mCurrentCorner == 0 || mCurrentCorner == 3) r.left = Math.min(x, r.right - mMinSize);
                else r.right = Math.max(x, r.left + mMinSize);
                if (mCurrentCorner < 2) r.top = Math.min(y, r.bottom - mMinSize);
                else r.bottom = Math.max(y, r.top + mMinSize);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag that grabbed a corner sends the new frame to the image view.
                if (mCurrentCorner >= 0) {
                    mCurrentCorner = -1;
                    mCropImageView.setCropRect(mCropViewRect);
                }
                break;
            default:
                break;
        }
        // While freestyle is on and a frame exists, every other event is consumed.
        return true;
    }
}
