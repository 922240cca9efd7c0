/*
 * Capture button handler: each click asks the camera fragment to take a picture with type 0.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.CameraFragment;

public class CaptureClickListener implements View.OnClickListener {
    private final CameraFragment fragment;

    public CaptureClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.takePicture(0);
    }
}
