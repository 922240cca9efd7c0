package com.drarerix.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop area: the image (GestureCropImageView) under the crop frame (OverlayView), both filling
 * this view. The two are joined here: the frame tells the image its crop rectangle, the image asks the
 * frame for the rectangle of a ratio.
 */
public class UCropView extends FrameLayout {

    private GestureCropImageView mGestureCropImageView;
    private OverlayView mViewOverlay;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        mGestureCropImageView.mOverlayView = mViewOverlay;
        mViewOverlay.mCropImageView = mGestureCropImageView;
        addView(mGestureCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both children have their size now: place the frame and fit the image into it.
        if (changed) {
            mGestureCropImageView.setTargetAspectRatio(mGestureCropImageView.mTargetAspectRatio);
        }
    }

    public GestureCropImageView getCropImageView() {
        return mGestureCropImageView;
    }

    public OverlayView getOverlayView() {
        return mViewOverlay;
    }
}
