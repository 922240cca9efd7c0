/*
 * When MagicCameraView reports the camera opened, the camera fragment updates its flash icon;
 * nothing else happens on open.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;
import com.seu.magicfilter.widget.MagicCameraView;

public class CameraOpenListener implements MagicCameraView.OnCameraOpenListener {
    private final CameraFragment fragment;

    public CameraOpenListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpened() {
        fragment.updateFlashIcon();
    }
}
