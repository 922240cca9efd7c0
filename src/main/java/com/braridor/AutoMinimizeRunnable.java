/*
 * Shrinks the bubble now and restores it two seconds later, but only while auto-minimize is on.
 */
package com.braridor;

class AutoMinimizeRunnable implements Runnable {
    final FloatingView bubble;

    AutoMinimizeRunnable(FloatingView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void run() {
        if (bubble.autoMinimize) {
            bubble.scheduleResize(2000);
        }
    }
}
