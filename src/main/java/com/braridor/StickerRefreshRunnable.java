package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Redraws CameraFragment's sticker overlay on the UI thread.
 */
public class StickerRefreshRunnable implements Runnable {
    private final CameraFragment fragment;

    public StickerRefreshRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.overlayView != null) {
            fragment.overlayView.refresh();
        }
    }
}
