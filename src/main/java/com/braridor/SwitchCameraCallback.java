/*
 * After each camera switch, drops the fragment's stored focus rectangle, then focuses at the
 * center and refreshes the flash icon.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;
import com.seu.magicfilter.widget.MagicCameraView;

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
