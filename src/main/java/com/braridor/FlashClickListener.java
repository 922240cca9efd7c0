package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The flash button: the camera goes to its next flash mode and the button shows it.
 */
public class FlashClickListener implements View.OnClickListener {
    private final CameraFragment fragment;

    public FlashClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mMagicCameraView.switchFlashMode();
        fragment.updateFlashIcon();
    }
}
