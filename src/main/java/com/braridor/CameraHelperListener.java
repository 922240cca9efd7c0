/*
 * On camera idle, tells the fragment it is idle and then calls focusCenter, in that order.
 */
package com.braridor;

import com.drarerix.camera.fragment.CameraFragment;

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
