/*
 * Puts text entered through the StickerFragment's text controller onto its overlay view, then
 * reveals the fragment's bottom bar.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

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
