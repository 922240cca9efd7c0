/*
 * Receives scale values from the bubble's gesture detector without changing the bubble.
 */
package com.braridor;

class ScaleListener implements ValueCallback<Float> {
    final FloatingView bubble;

    ScaleListener(FloatingView bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onValueChanged(Float value) {
        // scale changes are ignored
    }
}
