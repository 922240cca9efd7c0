/*
 * When overlay text is clicked, reopens an editor prefilled with that text. It uses the
 * EditPictureView's text edit module when one was given, and otherwise the editor of the
 * StickerFragment's edit controller.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.camera.widgets.OverlayView;

public class TextViewClickListener implements OverlayView.OnTextViewClickListener {
    private EditPictureView editView;
    private StickerFragment fragment;

    public TextViewClickListener(EditPictureView editView) {
        this.editView = editView;
    }

    public TextViewClickListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextViewClick(String text) {
        if (editView != null) {
            EditPictureView.getTextEditModule(editView).show(text);
        } else {
            StickerFragment.getEditController(fragment).editor.show(text);
        }
    }
}
