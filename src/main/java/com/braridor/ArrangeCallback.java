/*
 * Receives a grid's items after they are rearranged; reset is true after a full reset.
 */
package com.braridor;

public interface ArrangeCallback {
    public void onArrange(LayoutItem[] items, boolean reset);
}
