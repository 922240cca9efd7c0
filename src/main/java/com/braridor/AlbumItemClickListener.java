/*
 * Opens the tapped album by casting the item to PhoneAlbumItem and passing it to the host's
 * showAlbum. The host must be a PhotoSelectActivity, or the cast throws.
 */
package com.braridor;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.fragment.PhoneAlbumsFragment;

public class AlbumItemClickListener implements PhotoAdapter.OnItemClickListener {
    private final PhoneAlbumsFragment fragment;

    public AlbumItemClickListener(PhoneAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        ((PhotoSelectActivity) fragment.getActivity()).showAlbum((PhoneAlbumItem) item);
    }
}
