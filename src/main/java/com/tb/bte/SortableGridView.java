/*
 * Lays children out in a 3-column grid of square cells and lets a long press and drag change their
 * order. The items array sets the order, and index i is cell i. dispatchTouchEvent records each
 * touch point and posts a long-press runnable. onLongClick picks the item and stores the finger
 * and scroll offsets. While an item is selected, the gesture is intercepted and drag moves it by
 * translation. When the finger crosses into another cell, drag builds the new order and animates
 * the other items to it, and an ArrangeRunnable runs when that animation ends. release animates
 * the item back and a ResetRunnable runs at the end. The static accessors give the helper classes
 * direct access to this state.
 */
package com.tb.bte;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.braridor.ArrangeCallback;
import com.braridor.ArrangeRunnable;
import com.braridor.LayoutItem;
import com.braridor.LongPressRunnable;
import com.braridor.OffsetAnimUpdateListener;
import com.braridor.ResetRunnable;
import com.braridor.RunOnEndListener;
import com.braridor.MoveAnimUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortableGridView extends ViewGroup implements View.OnLongClickListener {
    private static final long ANIM_DURATION = 150;
    /**
     * Slot order, separate from child drawing order: bringToFront reorders children but leaves
     * this array alone.
     */
    private LayoutItem[] items = new LayoutItem[0];
    private final int columns = 3;
    /**
     * Lower bound for drop targets, captured at long press.
     */
    private int height;
    /**
     * Finger point that drag keeps moving by each touch delta; with originOffset (the finger at
     * long press) and scrollOffset (the scroll at long press) it gives the dragged item's
     * translation.
     */
    private final Point dragOffset = new Point();
    private final Point scrollOffset = new Point();
    private final Point originOffset = new Point();
    private ArrangeCallback arrangeCallback;
    private View pressedView;
    /**
     * Cleared on every down; otherwise it changes only through setLongPressed.
     */
    private boolean longPressed;
    /**
     * Non-null from onLongClick until release; while set, touches are intercepted and drive drag.
     */
    private LayoutItem selected;
    /**
     * Last touch point in this view's coordinates, because onLongClick itself gets no event.
     */
    private float lastX, lastY;
    /**
     * Only one animation at a time; drag starts no new reorder while it runs, and release ends it
     * first.
     */
    private ValueAnimator animator;
    private final Runnable longPressRunnable = new LongPressRunnable(this);

    public SortableGridView(Context context) {
        super(context);
    }

    public void setArrangeCallback(ArrangeCallback callback) {
        arrangeCallback = callback;
    }

    /**
     * These accessors return the fields themselves, so changes made through them act on the grid
     * directly.
     */
    public static LayoutItem[] getItems(SortableGridView grid) {
        return grid.items;
    }

    /**
     * Requests layout so the views move into the cells of the new order.
     */
    public static void setItems(SortableGridView grid, LayoutItem[] items) {
        grid.items = items;
        grid.requestLayout();
    }

    public static void setHeight(SortableGridView grid, int height) {
        grid.height = height;
    }

    public static Point getDragOffset(SortableGridView grid) {
        return grid.dragOffset;
    }

    public static Point getScrollOffset(SortableGridView grid) {
        return grid.scrollOffset;
    }

    public static Point getOriginOffset(SortableGridView grid) {
        return grid.originOffset;
    }

    public static ArrangeCallback getArrangeCallback(SortableGridView grid) {
        return grid.arrangeCallback;
    }

    public static View getPressedView(SortableGridView grid) {
        return grid.pressedView;
    }

    public static boolean isLongPressed(SortableGridView grid) {
        return grid.longPressed;
    }

    public static void setLongPressed(SortableGridView grid, boolean longPressed) {
        grid.longPressed = longPressed;
    }

    public static void moveItem(LayoutItem item, float x, float y) {
        moveView(item.view, x, y);
    }

    public static void moveView(View view, float x, float y) {
        view.setTranslationX(x);
        view.setTranslationY(y);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A new child takes the next free slot at the end.
        final LayoutItem[] grown = Arrays.copyOf(items, items.length + 1);
        grown[items.length] = new LayoutItem(child);
        items = grown;
        // Every child long-clicks into this grid, which is what starts a drag.
        child.setOnLongClickListener(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Matches by identity, so the remaining items keep their relative order.
        final List<LayoutItem> left = new ArrayList<>();
        for (LayoutItem item : items) {
            if (item.view != child) {
                left.add(item);
            }
        }
        items = left.toArray(new LayoutItem[0]);
    }

    private int cellSize() {
        // Integer division: a width of 1000 gives cells of 333 and leaves 1 px unused.
        return getMeasuredWidth() / columns;
    }

    private Point cellOrigin(int slot) {
        // Example with cells of 333: slot 4 is column 1, row 1, so its origin is (333, 333).
        return new Point(slot % columns * cellSize(), slot / columns * cellSize());
    }

    private int slotOf(LayoutItem item) {
        // Returns -1 for an item that is not in the array.
        return Arrays.asList(items).indexOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int cell = width / columns;
        // Ceiling division: 7 items need 3 rows.
        final int rows = (items.length + columns - 1) / columns;
        for (LayoutItem item : items) {
            item.view.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(rows * cell, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int cell = cellSize();
        for (int i = 0; i < items.length; i++) {
            final Point origin = cellOrigin(i);
            // Position comes from the index in items, not from the child index.
            items[i].view.layout(origin.x, origin.y, origin.x + cell, origin.y + cell);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        for (LayoutItem item : items) {
            if (item.view == v) {
                selected = item;
                // Both points start at the last touch, so the item's translation begins at the
                // current scroll offset.
                originOffset.set((int) lastX, (int) lastY);
                dragOffset.set((int) lastX, (int) lastY);
                scrollOffset.set(getScrollX(), getScrollY());
                height = getHeight();
                // The dragged view draws above its siblings.
                v.bringToFront();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once an item is selected, the gesture is taken from the children and they receive a
        // cancel.
        return selected != null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                pressedView = childAt(lastX, lastY);
                longPressed = false;
                // Runs after the system long-press timeout unless an up or cancel removes it
                // first.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    // Runs before lastX and lastY are updated, because drag measures its delta
                    // from them.
                    drag(ev.getX(), ev.getY());
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                pressedView = null;
                if (selected != null) {
                    // Consumes the up itself, so the children never see the end of a drag.
                    release();
                    return true;
                }
                break;
        }
        // Keeps claiming the gesture while a child was hit or a drag is active, even if no child
        // consumed the event.
        return super.dispatchTouchEvent(ev) || selected != null || pressedView != null;
    }

    private View childAt(float x, float y) {
        for (LayoutItem item : items) {
            final View v = item.view;
            // Uses layout bounds, ignoring translation; the right and bottom edges are exclusive.
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return v;
            }
        }
        return null;
    }

    private void drag(float x, float y) {
        dragOffset.offset((int) (x - lastX), (int) (y - lastY));
        // Example: origin (100,100), drag point (160,130) and zero scroll give a translation of
        // (60,30).
        moveItem(selected, dragOffset.x + scrollOffset.x - originOffset.x, dragOffset.y + scrollOffset.y - originOffset.y);
        // During a reorder animation the item still follows the finger, but no new target is
        // worked out.
        if (animator != null && animator.isRunning()) {
            return;
        }
        final int cell = cellSize();
        // Uses float division, so a zero cell throws nothing and the check below returns. Example:
        // with cells of 333, a finger at (400,700) is row 2, column 1, which is slot 7.
        final int target = (int) (y / cell) * columns + (int) (x / cell);
        final int from = slotOf(selected);
        if (cell == 0 || x < 0 || x >= getWidth() || y < 0 || y >= height || target >= items.length || target == from) {
            return;
        }
        // Removing and then inserting shifts the items between the two slots by one: moving A from
        // 0 to 2 in [A,B,C,D] gives [B,C,A,D].
        final List<LayoutItem> order = new ArrayList<>(Arrays.asList(items));
        order.remove(selected);
        order.add(target, selected);
        final LayoutItem[] arrangement = order.toArray(new LayoutItem[0]);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        for (int i = 0; i < arrangement.length; i++) {
            // items still holds the old order until the end runnable, so this gives each item's
            // previous slot.
            final int old = slotOf(arrangement[i]);
            if (arrangement[i] != selected && old != i) {
                final Point a = cellOrigin(old);
                final Point b = cellOrigin(i);
                // Each displaced item moves by the distance between its two cell origins; in the
                // example, B goes from slot 1 to 0, a shift of (-333, 0).
                animator.addUpdateListener(new MoveAnimUpdateListener(this, arrangement[i], b.x - a.x, b.y - a.y));
            }
        }
        // the dragged item stays under the finger: its offset shrinks by the way its cell moved
        animator.addListener(new RunOnEndListener(new ArrangeRunnable(this, arrangement, cellOrigin(target), cellOrigin(from), selected)));
        // The order is only handed over at the end, through ArrangeRunnable.
        animator.start();
    }

    private void release() {
        // Clearing the selection first stops interception and dragging right away.
        final View view = selected.view;
        selected = null;
        if (animator != null && animator.isRunning()) {
            // Ending a running reorder makes its end listener run now, before the item's current
            // translation is read below.
            animator.end();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        // Animates the translation from its current value by minus itself, taking the view back to
        // its cell.
        animator.addUpdateListener(new OffsetAnimUpdateListener(this, view, view.getTranslationX(), -view.getTranslationX(),
                view.getTranslationY(), -view.getTranslationY()));
        animator.addListener(new RunOnEndListener(new ResetRunnable(this, items)));
        animator.start();
    }
}
