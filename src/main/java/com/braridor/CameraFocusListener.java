/*
 * Forwards focus gestures to the camera fragment. A cancel drops every pending callback and
 * message on the fragment's handler, and a new area is stored as focusRect and then focused.
 */
package com.braridor;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

public class CameraFocusListener implements FocusAreaListener {
    private final CameraFragment fragment;

    public CameraFocusListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusCancel() {
        CameraFragment.getHandler(fragment).removeCallbacksAndMessages(null);
    }

    @Override
    public void onFocusArea(Rect rect) {
        fragment.focusRect = rect;
        fragment.focusAt(rect, false);
    }
}
