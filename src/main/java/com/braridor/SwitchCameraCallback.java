package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;
import com.seu.magicfilter.widget.MagicCameraView;

/**
 * After a switch of camera, the area tapped on the other camera is dropped and the new camera
 * focuses on the centre; the flash button shows the new camera's mode.
 */
public class SwitchCameraCallback implements MagicCameraView.SwitchCameraCallBack {
    private final CameraFragment fragment;

    public SwitchCameraCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchCamera(boolean front) {
        fragment.focusRect = null;
        fragment.focusCenter();
        fragment.updateFlashIcon();
    }
}
