/*
 * Shows loaded sticker paths in the fragment's sticker panel, anchored on its overlay view, and
 * skips the panel when there is no overlay view.
 */
package com.braridor;

import com.drarerix.camera.fragment.photoedit.StickerFragment;

import java.util.List;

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
