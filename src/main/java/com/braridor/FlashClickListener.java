package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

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
