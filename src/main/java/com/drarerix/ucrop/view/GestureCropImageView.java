package com.drarerix.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image under the crop frame. One or more fingers move it, two fingers scale it (when scaling is
 * enabled), postRotate turns it about the frame's centre. After every change the image is scaled up
 * and moved as little as needed so that it covers the whole crop frame again.
 */
public class GestureCropImageView extends ImageView {

    /** Told the image's angle in degrees after each rotation. */
    public interface TransformImageListener {
        void onRotate(float currentAngle);
    }

    OverlayView mOverlayView;
    /** Width / height of the frame; 0 or less means the image's own ratio. */
    float mTargetAspectRatio;

    private final Matrix mCurrentImageMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private Bitmap mBitmap;
    private boolean mImageFitted;
    private boolean mScaleEnabled;
    private TransformImageListener mTransformImageListener;
    private final ScaleGestureDetector mScaleDetector;
    private float mLastFocusX, mLastFocusY;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        mBitmap = bitmap;
        mImageFitted = false;
        setTargetAspectRatio(mTargetAspectRatio);
    }

    /**
     * Holds the crop frame to width / height = ratio, as large as fits in the view, centred; 0 or less
     * takes the image's own ratio. The image is then made to cover the new frame.
     */
    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        if (ratio <= 0 && mBitmap != null) {
            ratio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        if (mOverlayView != null && ratio > 0) {
            mOverlayView.setTargetAspectRatio(ratio);
        }
    }

    /** Called by the frame with its rectangle (view coordinates). */
    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        if (mBitmap == null || mCropRect.isEmpty()) return;
        if (!mImageFitted) {
            // First fit: the smallest scale that covers the frame, centred on it.
            float scale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
            mCurrentImageMatrix.setScale(scale, scale);
            mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2f,
                    mCropRect.centerY() - mBitmap.getHeight() * scale / 2f);
            mImageFitted = true;
        }
        setImageToWrapCropBounds();
    }

    /** Turns the image by deltaAngle degrees about the frame's centre and tells the listener the angle. */
    public void postRotate(float deltaAngle) {
        if (mBitmap == null) return;
        mCurrentImageMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageToWrapCropBounds();
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(getCurrentAngle());
        }
    }

    /** The image's angle in degrees, in (-180, 180]. */
    private float getCurrentAngle() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return -(float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    private float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /**
     * The part of the image inside the crop frame, at the image's own resolution, turned as shown.
     * Its size has the frame's ratio.
     */
    public Bitmap getCroppedBitmap() {
        float scale = getCurrentScale();
        int width = Math.max(1, Math.round(mCropRect.width() / scale));
        int height = Math.max(1, Math.round(mCropRect.height() / scale));
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(mCurrentImageMatrix);
        matrix.postTranslate(-mCropRect.left, -mCropRect.top);
        matrix.postScale(width / mCropRect.width(), height / mCropRect.height());
        new Canvas(cropped).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    /** Scales up (about the frame's centre) and moves the image as little as needed to cover the frame. */
    private void setImageToWrapCropBounds() {
        RectF bounds = cropBoundsInImage();
        float scale = Math.max(bounds.width() / mBitmap.getWidth(), bounds.height() / mBitmap.getHeight());
        if (scale > 1f) {
            mCurrentImageMatrix.postScale(scale, scale, mCropRect.centerX(), mCropRect.centerY());
            bounds = cropBoundsInImage();
        }
        // The shift of the frame in image pixels that brings it inside the image.
        float[] shift = {
                bounds.left < 0 ? -bounds.left : Math.min(0, mBitmap.getWidth() - bounds.right),
                bounds.top < 0 ? -bounds.top : Math.min(0, mBitmap.getHeight() - bounds.bottom)};
        mCurrentImageMatrix.mapVectors(shift);
        mCurrentImageMatrix.postTranslate(-shift[0], -shift[1]);
        setImageMatrix(mCurrentImageMatrix);
    }

    /** The frame's corners taken into image pixels, and the rectangle holding them. */
    private RectF cropBoundsInImage() {
        float[] corners = {mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.top,
                mCropRect.right, mCropRect.bottom, mCropRect.left, mCropRect.bottom};
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        inverse.mapPoints(corners);
        RectF bounds = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            bounds.union(corners[i], corners[i + 1]);
        }
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || !mImageFitted) return false;
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        // The fingers' middle moves the image; a finger going up is left out of it.
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        float focusX = sumX / count, focusY = sumY / count;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                mCurrentImageMatrix.postTranslate(focusX - mLastFocusX, focusY - mLastFocusY);
                setImageMatrix(mCurrentImageMatrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds();
                break;
            default:
                break;
        }
        mLastFocusX = focusX;
        mLastFocusY = focusY;
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            mCurrentImageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(mCurrentImageMatrix);
            return true;
        }
    }
}
