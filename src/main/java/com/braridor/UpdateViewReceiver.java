/*
 * Receives broadcasts for one CameraFragment and asks that fragment's bottom bar to refresh; the
 * intent's contents and action are never read.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.fragment.CameraFragment;

public class UpdateViewReceiver extends BroadcastReceiver {
    private final CameraFragment fragment;

    public UpdateViewReceiver(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The bottom bar may be null, and the broadcast then has no effect.
        if (fragment.mCameraBottomBar != null) {
            fragment.mCameraBottomBar.refresh();
        }
    }
}
