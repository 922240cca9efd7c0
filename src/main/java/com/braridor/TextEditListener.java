/*
 * Applies editor results to the EditPictureView's overlay. Confirmed text is set and the adjust
 * bottom bar is revealed, and a chosen typeface is applied at once.
 */
package com.braridor;

import android.graphics.Typeface;

import com.drarerix.camera.widgets.EditPictureView;

public class TextEditListener implements TextEditor.OnTextEditListener {
    private final EditPictureView editView;

    public TextEditListener(EditPictureView editView) {
        this.editView = editView;
    }

    @Override
    public void onTextEdit(String text) {
        editView.overlayView.setText(text);
        EditPictureView.revealAdjustBottom(editView);
    }

    @Override
    public void onTypefaceSelect(Typeface typeface) {
        editView.overlayView.setTextTypeface(typeface);
    }
}
