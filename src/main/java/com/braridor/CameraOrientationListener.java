/*
 * Snaps the device orientation to the nearest multiple of 90 degrees and stores it in the camera
 * fragment.
 */
package com.braridor;

import android.content.Context;
import android.view.OrientationEventListener;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraOrientationListener extends OrientationEventListener {
    private final CameraFragment fragment;

    public CameraOrientationListener(CameraFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown orientation, reported when the device lies flat, leaves the last stored value
        // in place.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Adding 45 rounds to the nearest quarter turn, and % 360 folds 360 back to 0: 44 gives 0,
        // 46 gives 90, and 350 gives 0.
        fragment.orientation = ((orientation + 45) / 90 * 90) % 360;
    }
}
