/*
 * Forwards text editor callbacks to a StickerFragment: edited text goes to its overlay view and
 * brings back the bottom bar, while a chosen typeface only restyles the overlay text.
 */
package com.braridor;

import android.graphics.Typeface;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class EditListener implements TextEditor.OnTextEditListener {
    private final StickerFragment fragment;

    public EditListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextEdit(String text) {
        fragment.overlayView.setText(text);
        StickerFragment.revealBottomBar(fragment);
    }

    @Override
    public void onTypefaceSelect(Typeface typeface) {
        fragment.overlayView.setTextTypeface(typeface);
    }
}
