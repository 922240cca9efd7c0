/*
 * Saves the dock view's final window position once the snap animation ends, so the position is
 * persisted once rather than on every frame.
 */
package com.braridor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

class DockAnimEndListener extends AnimatorListenerAdapter {
    final EdgeDockView view;
    final WindowManager.LayoutParams params;

    DockAnimEndListener(EdgeDockView edgeDockView, WindowManager.LayoutParams params) {
        view = edgeDockView;
        this.params = params;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.savePosition(params);
    }
}
