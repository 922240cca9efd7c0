/*
 * Passes a tapped photo's mPhotouri to the PhotoSelectListener held by the given
 * PhonePhotosFragment. The item must be a PhonePhotoItem, so this fits only photo-mode adapters.
 */
package com.braridor;

import com.drarerix.camera.beans.PhonePhotoItem;
import com.drarerix.camera.fragment.PhonePhotosFragment;

public class PhotoItemClickListener implements PhotoAdapter.OnItemClickListener {
    private final PhonePhotosFragment fragment;

    public PhotoItemClickListener(PhonePhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        PhonePhotosFragment.getListener(fragment).onPhotoSelected(((PhonePhotoItem) item).mPhotouri);
    }
}
