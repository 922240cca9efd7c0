package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * CameraHelper's listener for CameraFragment: once the device is still again, the camera focuses on
 * the centre (or the last tapped area).
 */
public class CameraHelperListener {
    private final CameraFragment fragment;

    public CameraHelperListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    public void onCameraIdle() {
        fragment.onCameraIdle();
        fragment.focusCenter();
    }
}
