package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

import java.util.List;

/**
 * The stickers of a pack StickerFragment's controller listed: shown in the sticker panel.
 */
public class StickerLoadListener implements StickerController.OnStickerLoadListener {
    private final StickerFragment fragment;

    public StickerLoadListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerLoaded(List<String> paths) {
        if (fragment.overlayView != null) {
            StickerFragment.getStickerPanel(fragment).show(fragment.overlayView, paths);
        }
    }
}
