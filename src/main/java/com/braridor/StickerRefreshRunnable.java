/*
 * When run, redraws the camera fragment's overlay view, or does nothing if that view is null at
 * that moment.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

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
