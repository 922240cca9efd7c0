/*
 * Installs a new arrangement on the grid outside a drag: it sets the items, caches the height,
 * moves every item to offset (0, 0) and notifies the arrange callback with reset true. Unlike
 * ArrangeRunnable, it leaves the drag offset and the selected item untouched.
 */
package com.braridor;

import com.tb.bte.SortableGridView;

public class ResetRunnable implements Runnable {
    final SortableGridView target;
    final LayoutItem[] items;

    public ResetRunnable(SortableGridView viewGroup, LayoutItem[] arrangement) {
        target = viewGroup;
        this.items = arrangement;
    }

    @Override
    public void run() {
        SortableGridView.setItems(target, items);
        SortableGridView.setHeight(target, target.getHeight()); //cache height

        for (LayoutItem item : SortableGridView.getItems(target)) {
            SortableGridView.moveItem(item, 0, 0);
        }

        if (SortableGridView.getArrangeCallback(target) != null) {
            SortableGridView.getArrangeCallback(target).onArrange(SortableGridView.getItems(target), true);
        }
    }
}
