package com.braridor;

import com.drarerix.camera.fragment.PhonePhotosFragment;

/**
 * Set on the picker by the shown album's fragment: when the picked photos change, the grid is
 * redrawn with the new selection marks.
 */
public class SelectionChangeListener {
    private final PhonePhotosFragment fragment;

    public SelectionChangeListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelectionChanged() {
        fragment.showPhotos(PhonePhotosFragment.getPhotoSelectActivity(fragment).getSelectedPhotos());
    }
}
