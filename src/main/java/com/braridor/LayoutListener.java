/*
 * On each layout pass of the probe view's tree, asks the OverlayManager for the stored context to
 * refresh.
 */
package com.braridor;

import android.content.Context;
import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FullscreenProbeView view;
    final Context context;

    LayoutListener(FullscreenProbeView fullscreenProbeView, Context context) {
        view = fullscreenProbeView;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        OverlayManager.get(context).refresh();
    }
}
