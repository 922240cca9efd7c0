/*
 * Moves the dock window horizontally on each animation frame. The animated integer becomes the
 * window x, and the layout is updated without saving, which leaves persistence to the end
 * listener.
 */
package com.braridor;

import android.animation.ValueAnimator;
import android.view.WindowManager;

class DockAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final EdgeDockView view;
    final WindowManager.LayoutParams params;

    DockAnimUpdateListener(EdgeDockView view, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.params = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.x = (int) animation.getAnimatedValue();

        view.updateLayout(params, false);
    }
}
