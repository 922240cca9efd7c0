/*
 * Reacts to the overlay view starting an edit by revealing the sticker fragment's bottom bar,
 * whatever FunctionMode the edit starts in.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.OverlayView;

public class EditStartListener implements OverlayView.OnEditStartListener {
    private final StickerFragment fragment;

    public EditStartListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditStart(FunctionMode mode) {
        StickerFragment.revealBottomBar(fragment);
    }
}
