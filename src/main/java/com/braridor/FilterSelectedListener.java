/*
 * Routes a filter selection to one of three screens, set by whichever constructor built it: the
 * camera fragment, the sticker fragment or the edit view. onFilterSelected checks the camera
 * first, then the sticker fragment, and otherwise uses the edit view. Every branch turns the
 * item's type into a ColorMatrix through FilterFactory.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

public class FilterSelectedListener implements OnFilterSelectedListener {
    private CameraFragment cameraFragment;
    private StickerFragment stickerFragment;
    private EditPictureView editView;

    public FilterSelectedListener(CameraFragment fragment) {
        this.cameraFragment = fragment;
    }

    public FilterSelectedListener(StickerFragment fragment) {
        this.stickerFragment = fragment;
    }

    public FilterSelectedListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onFilterSelected(FilterItem item) {
        if (cameraFragment != null) {
            // Only the camera branch logs a home_filter event with the item name, and it logs even
            // when no camera view is present to apply the filter.
            Analytics.getInstance().logEvent("home_filter", item.name);
            if (cameraFragment.mMagicCameraView != null) {
                cameraFragment.mMagicCameraView.setFilter(FilterFactory.createFilter(item.filterType));
            }
        } else if (stickerFragment != null) {
            stickerFragment.mMagicImageView.setFilter(FilterFactory.createFilter(item.filterType));
            StickerFragment.revealBottomBar(stickerFragment);
        } else {
            editView.mMagicImageView.setFilter(FilterFactory.createFilter(item.filterType));
            EditPictureView.setFilterName(editView, item.name);
            EditPictureView.revealAdjustBottom(editView);
        }
    }
}
