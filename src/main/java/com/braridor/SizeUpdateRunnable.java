/*
 * Restores the bubble image to imageWidth and imageHeight times scale, which ends any minimized
 * width; e.g. 120x90 at scale 1.5 becomes 180x135.
 */
package com.braridor;

import android.view.ViewGroup;

class SizeUpdateRunnable implements Runnable {
    final FloatingView bubble;

    SizeUpdateRunnable(FloatingView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = bubble.bubbleImage.getLayoutParams();
        params.width = (int) (bubble.imageWidth * bubble.scale);
        params.height = (int) (bubble.imageHeight * bubble.scale);
        bubble.bubbleImage.setLayoutParams(params);
    }
}
