/*
 * Handles a tap in the sticker panel grid: it decodes the tapped path, closes its host's panel and
 * adds the bitmap to that host's overlay view. The host is the edit view or the fragment,
 * depending on which constructor was used.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

public class StickerPanelItemClickListener implements AdapterView.OnItemClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public StickerPanelItemClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public StickerPanelItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid adapter's items are path strings; if the decode fails, the panel still closes
        // but nothing is added.
        Bitmap sticker = BitmapFactory.decodeFile((String) parent.getItemAtPosition(position));
        if (editView != null) {
            EditPictureView.getStickerModule(editView).dismiss();
            if (sticker != null) {
                editView.overlayView.addSticker(sticker);
            }
        } else {
            StickerFragment.getStickerPanel(fragment).dismiss();
            if (sticker != null) {
                fragment.overlayView.addSticker(sticker);
            }
        }
    }
}
