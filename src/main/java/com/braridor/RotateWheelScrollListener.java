/*
 * Turns scrolling on the rotate wheel into rotation of the crop image; scroll start and end do
 * nothing.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.ucrop.view.widget.HorizontalProgressWheelView;

public class RotateWheelScrollListener implements HorizontalProgressWheelView.ScrollingListener {

    private PhotoCropActivity activity;

    public RotateWheelScrollListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Each step rotates by delta divided by 42, e.g. a delta of 84 rotates by 2, and a
        // negative delta turns the other way.
        PhotoCropActivity.getCropImageView(activity).postRotate(delta / 42f);
    }

    @Override
    public void onScrollEnd() {
    }
}
