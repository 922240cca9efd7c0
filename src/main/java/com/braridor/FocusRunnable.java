package com.braridor;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

public class FocusRunnable implements Runnable {
    private final CameraFragment fragment;
    private final Rect rect;

    public FocusRunnable(CameraFragment fragment, Rect rect) {
        this.fragment = fragment;
        this.rect = rect;
    }

    @Override
    public void run() {
        // the stand-in camera view keeps its whole frame sharp: no lens to move, only the frame shows
        if (fragment.mFocusView != null) {
            fragment.mFocusView.showFocus(rect.centerX(), rect.centerY());
        }
    }
}
