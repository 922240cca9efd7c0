/*
 * When the selection changes, redraws the fragment's photos from the host picker's currently
 * selected photos.
 */
package com.braridor;

import com.drarerix.camera.fragment.PhonePhotosFragment;

public class SelectionChangeListener {
    private final PhonePhotosFragment fragment;

    public SelectionChangeListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    public void onSelectionChanged() {
        fragment.showPhotos(PhonePhotosFragment.getPhotoSelectActivity(fragment).getSelectedPhotos());
    }
}
