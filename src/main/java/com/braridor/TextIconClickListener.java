/*
 * Sends a text icon click to whichever host was given, an EditPictureView or a StickerFragment.
 * Position 1 opens the color choices on the host's photo action bar. Every other position opens
 * the text editor with empty text.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

public class TextIconClickListener implements OnTextIconClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public TextIconClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public TextIconClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextIconClick(int position) {
        if (position == 1) {
            if (editView != null) {
                EditPictureView.getTextModule(editView).showColors(editView.mPhotoActionBar);
            } else {
                StickerFragment.getTextPanel(fragment).showColors(fragment.mPhotoActionBar);
            }
        } else if (editView != null) {
            EditPictureView.getTextEditModule(editView).show("");
        } else {
            StickerFragment.getTextController(fragment).show("");
        }
    }
}
