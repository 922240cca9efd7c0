package com.braridor;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * Focuses CameraFragment's camera on an area: the focus frame is shown at the area's centre. (The
 * stand-in camera view keeps every part of its frame sharp, so there is no lens to move.)
 */
public class FocusRunnable implements Runnable {
    private final CameraFragment fragment;
    private final Rect rect;

    public FocusRunnable(CameraFragment fragment, Rect rect) {
        this.fragment = fragment;
        this.rect = rect;
    }

    @Override
    public void run() {
        if (fragment.mFocusView != null) {
            fragment.mFocusView.showFocus(rect.centerX(), rect.centerY());
        }
    }
}
