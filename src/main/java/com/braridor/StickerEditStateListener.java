/*
 * Reacts to the overlay entering sticker-edit mode by revealing the bottom controls of the host it
 * was built for, either the edit view or the sticker fragment.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class StickerEditStateListener implements OverlayView.OnStickerEditStateChangeListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public StickerEditStateListener(EditPictureView editView) {
        this.editView = editView;
    }

    public StickerEditStateListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerEditStateChange(boolean editing) {
        // Leaving edit mode is ignored.
        if (!editing) {
            return;
        }
        // Only the field for the constructor used is set, so a null edit view means the fragment
        // path.
        if (editView != null) {
            EditPictureView.revealAdjustBottom(editView);
        } else {
            StickerFragment.revealBottomBar(fragment);
        }
    }
}
