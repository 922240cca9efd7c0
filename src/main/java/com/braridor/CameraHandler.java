/*
 * Handler bound to the main looper, so its messages run on the UI thread.
 */
package com.braridor;

import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraHandler extends Handler {
    public CameraHandler(CameraFragment fragment) {
        super(Looper.getMainLooper());
    }
}
