/*
 * Handles a sticker tap on the camera screen. A COMMON sticker clears the overlay's edits. Any
 * other sticker is decoded from its file path, logged as a home_sticker event with its id, and
 * added to the overlay.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.fragment.CameraFragment;

public class BottomItemClickListener implements OnStickerClickListener {
    private final CameraFragment fragment;

    public BottomItemClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        StickerItem sticker = (StickerItem) item;
        if (sticker.getStickerSelectType() == StickerSelectType.COMMON) {
            fragment.overlayView.clearEdits();
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
        // A missing or undecodable file yields a null bitmap, which is skipped with no log and no
        // sticker.
        if (bitmap != null) {
            Analytics.getInstance().logEvent("home_sticker", String.valueOf(sticker.getId()));
            fragment.overlayView.addSticker(bitmap);
        }
    }
}
