/*
 * One click handler shared by three hosts, and only the field for the constructor used is
 * non-null. In the store list it opens the detail page for the clicked store item. In the fragment
 * or the edit view it either opens the panel of all stickers for the common entry, or decodes the
 * clicked sticker and adds it to the overlay with the bottom controls revealed.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;

public class StickerItemClickListener implements OnStickerClickListener {
    private StoreStickersListActivity listActivity;
    private StickerFragment fragment;
    private EditPictureView editView;

    public StickerItemClickListener(StoreStickersListActivity activity) {
        this.listActivity = activity;
    }

    public StickerItemClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    public StickerItemClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onItemClick(RecyclerAdapterBase adapter, Object item, int position) {
        if (listActivity != null) {
            StoreStickersDetailActivity.launch(listActivity, ((StoreItemBean) item).getId(),
                    StoreStickersListActivity.getStartFrom(listActivity));
            return;
        }
        StickerItem sticker = (StickerItem) item;
        // The common entry lists everything under STICKER_DIR. The fragment loads it in the
        // background through its StickerController, while the edit view lists it on the calling
        // thread before showing its sticker module.
        if (sticker.getStickerSelectType() == StickerSelectType.COMMON) {
            File all = new File(StickerPaths.STICKER_DIR);
            if (fragment != null) {
                StickerFragment.getStickerController(fragment).load(all);
            } else {
                EditPictureView.getStickerModule(editView).show(editView.overlayView, StickerController.listStickers(all));
            }
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sticker.getPath());
        // A null decode, such as for a missing file, adds nothing and reveals nothing.
        if (bitmap == null) {
            return;
        }
        if (fragment != null) {
            fragment.overlayView.addSticker(bitmap);
            StickerFragment.revealBottomBar(fragment);
        } else {
            editView.overlayView.addSticker(bitmap);
            EditPictureView.revealAdjustBottom(editView);
        }
    }
}
