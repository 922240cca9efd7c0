/*
 * Wraps the bubble's touch listener. A touch outside the bubble window with auto-minimize on
 * shrinks the bubble and restores it after one second. Every event still reaches the delegate, and
 * its result is returned.
 */
package com.braridor;

import android.view.MotionEvent;
import android.view.View;

class BubbleTouchListener implements View.OnTouchListener {
    final FloatingView bubble;
    final View.OnTouchListener delegate;

    BubbleTouchListener(FloatingView bubble, View.OnTouchListener delegate) {
        this.bubble = bubble;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && bubble.autoMinimize) {
            bubble.scheduleResize(1000);
        }
        return delegate.onTouch(v, event);
    }
}
