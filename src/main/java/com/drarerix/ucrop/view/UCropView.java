/*
 * Stacks a GestureCropImageView under an OverlayView, both filling this layout, and links them to
 * each other through package fields. After any layout change it re-applies the image view's target
 * aspect ratio, so the frame and the image are fitted to the new size.
 */
package com.drarerix.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    private GestureCropImageView mGestureCropImageView;
    private OverlayView mViewOverlay;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        // The links must be set here, before the first layout, because the overlay and the image
        // view call each other from then on.
        mGestureCropImageView.mOverlayView = mViewOverlay;
        mViewOverlay.mCropImageView = mGestureCropImageView;
        addView(mGestureCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last, so the overlay draws on top and sees touches first.
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // the children have their size now: place the frame and fit the image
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
