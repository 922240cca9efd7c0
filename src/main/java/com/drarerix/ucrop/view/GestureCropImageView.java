/*
 * Shows a bitmap through a matrix so it can be dragged, pinch-scaled and rotated behind a crop
 * frame, then renders the framed area as a new bitmap. The frame arrives in view coordinates
 * through setCropRect. The first call after a new bitmap fits the image to cover the frame, and
 * every later change ends in setImageToWrapCropBounds, which scales and shifts the image so the
 * frame never reaches past its edges. mCurrentImageMatrix is the one state all of these share, and
 * getCroppedBitmap reads both scale and frame from it. Dragging and pinching leave the image free
 * until the gesture ends.
 */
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

public class GestureCropImageView extends ImageView {

    public interface TransformImageListener {
        void onRotate(float currentAngle);
    }

    OverlayView mOverlayView;
    float mTargetAspectRatio; // width / height; <= 0: the image's own ratio

    private final Matrix mCurrentImageMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private Bitmap mBitmap;
    /**
     * False until a crop frame has fitted the current bitmap; until then touches are ignored.
     */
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
        // Reapplied so that a ratio of 0 or less follows the new bitmap's own shape.
        setTargetAspectRatio(mTargetAspectRatio);
    }

    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        // For example, a 4000x3000 bitmap gives 1.333; the field keeps the value passed in, so the
        // next bitmap works out its own ratio.
        if (ratio <= 0 && mBitmap != null) {
            ratio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        if (mOverlayView != null && ratio > 0) {
            mOverlayView.setTargetAspectRatio(ratio);
        }
    }

    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        // An empty frame is stored, but nothing is fitted or wrapped.
        if (mBitmap == null || mCropRect.isEmpty()) return;
        if (!mImageFitted) {
            // The larger ratio makes the image cover the frame: a 600x400 frame over a 1200x1200
            // bitmap gives scale 0.5, so the image becomes 600x600, centered, and overflows the
            // frame by 100 px above and below.
            float scale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
            mCurrentImageMatrix.setScale(scale, scale);
            mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2f,
                    mCropRect.centerY() - mBitmap.getHeight() * scale / 2f);
            mImageFitted = true;
        }
        setImageToWrapCropBounds();
    }

    public void postRotate(float deltaAngle) {
        if (mBitmap == null) return;
        // Rotation pivots on the frame center; the rotated frame's bounding box in the image is
        // larger, so the wrap that follows may scale the image up.
        mCurrentImageMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageToWrapCropBounds();
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(getCurrentAngle());
        }
    }

    private float getCurrentAngle() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        // For a rotation by θ at scale s, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so the
        // negated atan2 gives θ in degrees.
        return -(float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    private float getCurrentScale() {
        float[] v = new float[9];
        mCurrentImageMatrix.getValues(v);
        // hypot(s·cosθ, s·sinθ) gives s whatever the rotation.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public Bitmap getCroppedBitmap() {
        float scale = getCurrentScale();
        // The output size is the frame measured in image pixels: a 600x400 frame at scale 0.5
        // gives 1200x800. Math.max keeps both sides at least 1, since createBitmap rejects a zero
        // size.
        int width = Math.max(1, Math.round(mCropRect.width() / scale));
        int height = Math.max(1, Math.round(mCropRect.height() / scale));
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(mCurrentImageMatrix);
        // Moves the frame's top-left corner to the origin, then scales view pixels to output
        // pixels so the frame fills the bitmap exactly.
        matrix.postTranslate(-mCropRect.left, -mCropRect.top);
        matrix.postScale(width / mCropRect.width(), height / mCropRect.height());
        new Canvas(cropped).drawBitmap(mBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    private void setImageToWrapCropBounds() {
        RectF bounds = cropBoundsInImage();
        // A factor above 1 means the frame spans more than the image in some direction; scaling by
        // it about the frame center shrinks the bounds to fit. For example, bounds 2400 wide over
        // a 1200-wide bitmap give a factor of 2.
        float scale = Math.max(bounds.width() / mBitmap.getWidth(), bounds.height() / mBitmap.getHeight());
        if (scale > 1f) {
            mCurrentImageMatrix.postScale(scale, scale, mCropRect.centerX(), mCropRect.centerY());
            bounds = cropBoundsInImage();
        }
        // the frame's shift in image pixels that brings it inside the image
        float[] shift = {
                bounds.left < 0 ? -bounds.left : Math.min(0, mBitmap.getWidth() - bounds.right),
                bounds.top < 0 ? -bounds.top : Math.min(0, mBitmap.getHeight() - bounds.bottom)};
        // mapVectors applies only scale and rotation, turning the image-space shift into view
        // pixels, and the image then moves the opposite way. For example, bounds.left of -20 at
        // scale 0.5 gives a shift of 20, mapped to 10, so the image moves 10 px left to meet the
        // frame edge.
        mCurrentImageMatrix.mapVectors(shift);
        mCurrentImageMatrix.postTranslate(-shift[0], -shift[1]);
        setImageMatrix(mCurrentImageMatrix);
    }

    private RectF cropBoundsInImage() {
        // The four frame corners are mapped back into image pixels and their bounding box is
        // taken, so with a rotated image the box encloses the tilted frame.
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
        // Returning false lets the touch pass on until a bitmap has been fitted to a frame.
        if (mBitmap == null || !mImageFitted) return false;
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        // the fingers' middle moves the image; a finger going up is left out
        int action = event.getActionMasked();
        // getActionIndex names the lifting pointer only for ACTION_POINTER_UP, and another pointer
        // always remains then, so count is never 0.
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
                // Moves are not clamped, so the image may leave the frame until the finger lifts.
                mCurrentImageMatrix.postTranslate(focusX - mLastFocusX, focusY - mLastFocusY);
                setImageMatrix(mCurrentImageMatrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling snaps the image back to cover the frame, undoing any
                // overshoot from a drag or pinch.
                setImageToWrapCropBounds();
                break;
            default:
                break;
        }
        // Every event, including DOWN and POINTER_DOWN, records the focus, so a finger joining or
        // leaving only moves the reference point and the image does not jump.
        mLastFocusX = focusX;
        mLastFocusY = focusY;
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // Scales about the pinch center; the same event also drives the translation in
            // onTouchEvent, so pinching while moving does both.
            mCurrentImageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(mCurrentImageMatrix);
            return true;
        }
    }
}
