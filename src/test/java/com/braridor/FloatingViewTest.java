/*
 * Robolectric test of FloatingView. After show, a tap collapses BubbleState and reports the bubble
 * hidden. An outside touch or a swipe shrinks the bubble to a third of its width for a timed
 * spell, and turning auto-minimize off stops that. setScale multiplies the width, and hide
 * detaches the view.
 */
package com.braridor;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewTest {
    private static void touch(FloatingView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int width(FloatingView view) {
        // The bubble's width as set in its layout params, which is what each check compares.
        return view.bubbleImage.getLayoutParams().width;
    }

    @Test
    public void showTapMinimizeScaleAndHide() {
        FloatingView view = new FloatingView(RuntimeEnvironment.getApplication(), false);
        // Starts as true, so a report of false can be seen.
        final boolean[] reported = {true};
        view.setVisibilityListener(visible -> reported[0] = visible);
        view.show();
        assertNotNull(view.getParent());
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, ((WindowManager.LayoutParams) view.getLayoutParams()).gravity);

        // Precondition: the tap must change this flag to false.
        BubbleState.setExpanded(true);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(false, reported[0]);
        assertEquals(false, BubbleState.isExpanded());

        int full = width(view);
        touch(view, MotionEvent.ACTION_OUTSIDE, 500, 500);
        // Example: a full width of 150 shrinks to 50.
        assertEquals((int) (full * 0.33333334f), width(view));
        // By 1 s the bubble is back to full width.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(full, width(view));

        // A swipe minimizes for 2 s while auto-minimize is on.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // The pointer moves 400 px sideways between down and up.
        touch(view, MotionEvent.ACTION_UP, 400, 0);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Still small after 1 s; full again after 2 s.
        assertEquals((int) (full * 0.33333334f), width(view));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(full, width(view));

        view.setAutoMinimize(false);
        touch(view, MotionEvent.ACTION_OUTSIDE, 500, 500);
        // With auto-minimize off, an outside touch leaves the width as it is.
        assertEquals(full, width(view));

        view.setScale(2f);
        // Runs the posted update so the new scale reaches the layout params.
        ShadowLooper.idleMainLooper();
        assertEquals(full * 2, width(view));

        view.hide();
        assertNull(view.getParent());
    }

    @Test
    public void expandedBubbleSitsBottomLeft() {
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, FloatingView.createLayoutParams(true).gravity);
    }
}
