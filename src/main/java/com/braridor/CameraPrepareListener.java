/*
 * Once MagicCameraView reports the camera prepared, calls the camera fragment's focusCenter.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;
import com.seu.magicfilter.widget.MagicCameraView;

public class CameraPrepareListener implements MagicCameraView.OnCameraPrepareListener {
    private final CameraFragment fragment;

    public CameraPrepareListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraPrepared() {
        fragment.focusCenter();
    }
}
