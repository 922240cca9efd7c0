/*
 * Applies a new item arrangement to a SortableGridView while an item is being dragged. It installs
 * the items, caches the height, resets every item's offset, shifts the drag offset by end minus
 * start, places the selected item and then notifies the arrange callback with reset false.
 */
package com.braridor;

import android.graphics.Point;
import com.tb.bte.SortableGridView;

public class ArrangeRunnable implements Runnable {
    final SortableGridView target;
    final LayoutItem[] items;
    final LayoutItem selected;
    final Point start;
    final Point end;

    public ArrangeRunnable(SortableGridView viewGroup, LayoutItem[] arrangement, Point start, Point end, LayoutItem selected) {
        this.target = viewGroup;
        this.items = arrangement;
        this.start = start;
        this.end = end;
        this.selected = selected;
    }

    @Override
    public void run() {
        SortableGridView.setItems(target, items);

        SortableGridView.setHeight(target, target.getHeight()); //cache height

        for (LayoutItem item : SortableGridView.getItems(target)) {
            SortableGridView.moveItem(item, 0, 0);
        }

        // Adds end minus start to the drag offset; e.g. start (100, 50) and end (40, 50) shift it
        // by (-60, 0).
        SortableGridView.getDragOffset(target).offset(-(start.x - end.x), -(start.y - end.y));


        // Only the selected item is moved off (0, 0): drag offset plus scroll offset minus origin
        // offset, on each axis.
        SortableGridView.moveItem(selected,
                SortableGridView.getDragOffset(target).x + SortableGridView.getScrollOffset(target).x - SortableGridView.getOriginOffset(target).x,
                SortableGridView.getDragOffset(target).y + SortableGridView.getScrollOffset(target).y - SortableGridView.getOriginOffset(target).y);

        if (SortableGridView.getArrangeCallback(target) != null) {
            SortableGridView.getArrangeCallback(target).onArrange(SortableGridView.getItems(target), false);
        }
    }
}
