/*
 * Runs the given action when the animation ends, including after a cancel, since a cancelled
 * animator also reports its end. A null action does nothing.
 */
package com.braridor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RunOnEndListener extends AnimatorListenerAdapter {
    final Runnable action;

    public RunOnEndListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (action != null) {
            action.run();
        }
    }
}
