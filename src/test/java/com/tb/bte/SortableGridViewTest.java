/*
 * Checks drag-to-sort in SortableGridView. Five views sit in a 300 px wide grid. A long press
 * picks up the first one, and dragging it across the row makes the arrange callback receive a
 * rearranged item array. Releasing sends a final reset and leaves the moved view in its new cell.
 * All timing comes from idling Robolectric's main looper by set amounts.
 */
package com.tb.bte;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.braridor.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SortableGridViewTest {
    private static void touch(SortableGridView grid, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        grid.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void longPressDragRearrangesAndReleaseResets() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SortableGridView grid = new SortableGridView(activity);
        View[] views = new View[5];
        for (int i = 0; i < views.length; i++) {
            views[i] = new View(activity);
            grid.addView(views[i]);
        }
        List<Boolean> resets = new ArrayList<>();
        List<LayoutItem[]> arrangements = new ArrayList<>();
        grid.setArrangeCallback((items, reset) -> {
            // Copies each array so that later calls cannot change an arrangement already recorded.
            arrangements.add(items.clone());
            resets.add(reset);
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(grid, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        // 300 px holds three 100 px cells per row, so five items need two rows, 200 high. Item 4
        // is row 2, column 2, at (100, 100).
        assertEquals(200, grid.getHeight());
        assertEquals(100, views[4].getLeft());
        assertEquals(100, views[4].getTop());

        // Press item 0, hold past the long-press timeout, drag it over the third cell.
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        // Waits past the long-press timeout so that the press at cell 0 picks the view up.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 10, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertSame(views[0], SortableGridView.getPressedView(grid));
        touch(grid, MotionEvent.ACTION_MOVE, 150, 50);
        // The finger passes cell 1 at x 150 and stops over cell 2, which spans x 200 to 300.
        touch(grid, MotionEvent.ACTION_MOVE, 250, 50);
        // Lets the rearranging and its callbacks run before the results are read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Boolean.FALSE, resets.get(0));
        LayoutItem[] first = arrangements.get(0);
        // The first arrangement swaps the dragged view with its neighbour, moving view 1 into slot
        // 0.
        assertSame(views[1], first[0].view);
        assertSame(views[0], first[1].view);
        // Still under the finger: the new cell is at 100, the finger moved 200.
        assertEquals(100f, views[0].getTranslationX(), 0f);

        touch(grid, MotionEvent.ACTION_UP, 250, 50);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The last callback after release carries reset true.
        assertEquals(Boolean.TRUE, resets.get(resets.size() - 1));
        assertEquals(0f, views[0].getTranslationX(), 0f);
        // After release, view 0 stays in slot 1, at left 100 with its translation cleared.
        assertSame(views[0], SortableGridView.getItems(grid)[1].view);
        assertEquals(100, views[0].getLeft());
    }
}
