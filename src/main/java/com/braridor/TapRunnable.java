/*
 * On a tap, passes the bubble's fixed expanded flag to the visibility listener, if any, and stores
 * it in BubbleState.
 */
package com.braridor;

class TapRunnable implements Runnable {
    final FloatingView bubble;

    TapRunnable(FloatingView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void run() {
        if (bubble.visibilityListener != null) {
            bubble.visibilityListener.onVisibilityChanged(bubble.expanded);
        }

        BubbleState.setExpanded(bubble.expanded);
    }
}
