/*
 * Applies the typeface chosen in the StickerFragment's text controller to that fragment's overlay
 * text, reading overlayView at each call.
 */
package com.braridor;

import android.graphics.Typeface;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

public class TextStyleListener implements TextController.OnTextStyleListener {
    private final StickerFragment fragment;

    public TextStyleListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextStyle(Typeface typeface) {
        fragment.overlayView.setTextTypeface(typeface);
    }
}
