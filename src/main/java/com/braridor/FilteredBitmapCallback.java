/*
 * Makes a delivered bitmap the new base image on whichever screen built this callback, the edit
 * view or the sticker fragment. The bitmap becomes the shared source bitmap and the overlay's
 * photo. The image view's live filter is then cleared before the bitmap is set as its source, so
 * the view shows it with no extra filter.
 */
package com.braridor;

import android.graphics.Bitmap;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.seu.magicfilter.widget.MagicImageView;

public class FilteredBitmapCallback implements MagicImageView.OnFilteredBitmapListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public FilteredBitmapCallback(EditPictureView editView) {
        this.editView = editView;
    }

    public FilteredBitmapCallback(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilteredBitmap(Bitmap bitmap) {
        // A null bitmap changes nothing on either screen.
        if (bitmap == null) {
            return;
        }
        StickerFragment.setSourceBitmap(bitmap);
        MagicImageView imageView;
        if (editView != null) {
            EditPictureView.restoreEdit(editView);
            editView.overlayView.setPhotoView(bitmap);
            imageView = editView.mMagicImageView;
        } else {
            fragment.overlayView.setPhotoView(bitmap);
            imageView = fragment.mMagicImageView;
        }
        imageView.setFilter(null);
        imageView.setSourceImage(bitmap, ImageScaleType.CENTER_INSIDE);
    }
}
