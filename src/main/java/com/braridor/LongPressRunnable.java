/*
 * Delayed action that fires the pressed item's long-click at most once per press: it acts only if
 * a view is still pressed and no long press is flagged.
 */
package com.braridor;

import com.tb.bte.SortableGridView;

public class LongPressRunnable implements Runnable {
    final SortableGridView host;

    public LongPressRunnable(SortableGridView viewGroup) {
        host = viewGroup;
    }

    @Override
    public void run() {
        if (SortableGridView.getPressedView(host) != null && !SortableGridView.isLongPressed(host)) {
            // The flag is set before performLongClick, so another run for the same press does
            // nothing.
            SortableGridView.setLongPressed(host, true);
            //manually trigger the item's long-click
            SortableGridView.getPressedView(host).performLongClick();
        }
    }
}
