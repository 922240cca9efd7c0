package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

/**
 * StickerFragment's text input: a typed text goes onto the photo (the selected text item, or a new
 * one) as a change to apply.
 */
public class TextInputListener implements TextController.OnTextInputListener {
    private final StickerFragment fragment;

    public TextInputListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextInput(String text) {
        fragment.overlayView.setText(text);
        StickerFragment.revealBottomBar(fragment);
    }
}
