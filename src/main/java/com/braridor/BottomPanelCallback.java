/*
 * Resumes the camera fragment's overlay whenever the bottom panel closes, skipping it while the
 * overlay is still null. Opening the panel does nothing.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

public class BottomPanelCallback {
    private final CameraFragment fragment;

    public BottomPanelCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void onPanelChanged(boolean open) {
        if (!open && fragment.overlayView != null) {
            fragment.overlayView.resume();
        }
    }
}
