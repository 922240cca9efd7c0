/*
 * Connects AdjustView callbacks to an EditPictureView or a StickerFragment. A crop request hands
 * the shared source bitmap to PhotoCropActivity and launches it, and the start of an adjustment
 * reveals the bottom bar. An applied result replaces the stored source bitmap and is pushed into
 * both the overlay and mMagicImageView.
 */
package com.braridor;

import android.app.Activity;
import android.graphics.Bitmap;

import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.AdjustView;
import com.drarerix.camera.widgets.EditPictureView;

public class AdjustViewListener implements AdjustView.OnAdjustViewListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public AdjustViewListener(EditPictureView editView) {
        this.editView = editView;
    }

    public AdjustViewListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropClick() {
        // Set before either launch path, so both callers hand PhotoCropActivity the same bitmap.
        PhotoCropActivity.setCropBitmap(StickerFragment.sourceBitmap);
        if (editView != null) {
            // The view's context is cast to Activity, so the view must be hosted directly in an
            // Activity context.
            PhotoCropActivity.launch((Activity) editView.getContext());
        } else {
            PhotoCropActivity.launchFromFragment(fragment);
        }
    }

    @Override
    public void onAdjustStart() {
        if (editView != null) {
            EditPictureView.revealAdjustBottom(editView);
        } else {
            StickerFragment.revealBottomBar(fragment);
        }
    }

    @Override
    public void onAdjustApplied(Bitmap bitmap) {
        // All three places must receive the new bitmap so that overlay, filter preview and stored
        // source stay in step. The view stores it through EditPictureView.setStaticBitmap and the
        // fragment through StickerFragment.setSourceBitmap.
        if (editView != null) {
            EditPictureView.setStaticBitmap(bitmap);
            editView.overlayView.setPhotoView(bitmap);
            editView.mMagicImageView.setSourceImage(bitmap, ImageScaleType.CENTER_INSIDE);
        } else {
            StickerFragment.setSourceBitmap(bitmap);
            fragment.overlayView.setPhotoView(bitmap);
            fragment.mMagicImageView.setSourceImage(bitmap, ImageScaleType.CENTER_INSIDE);
        }
    }
}
