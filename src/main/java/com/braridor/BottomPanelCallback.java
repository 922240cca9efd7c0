package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The camera bar's sticker panel for CameraFragment: while the panel is closed (the filter strip
 * shows instead), the stickers on the preview are not selected for editing.
 */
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
