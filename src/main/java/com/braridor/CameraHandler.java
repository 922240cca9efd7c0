package com.braridor;

import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * CameraFragment's handler on the main thread; it runs the delayed focus runnables.
 */
public class CameraHandler extends Handler {
    public CameraHandler(CameraFragment fragment) {
        super(Looper.getMainLooper());
    }
}
