/*
 * Robolectric test of EdgeDockView. A new view starts at the right edge, halfway down the screen.
 * A drag moves it with the finger, and on release it snaps to the nearer edge and saves its x in
 * the preferences. A tap counts one click and sets BubbleState's edge flag. A fresh view with the
 * same preferences comes back at the saved x.
 */
package com.braridor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alice.beauty.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EdgeDockViewTest {
    private static void touch(EdgeDockView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds an event with meta state 0 at the given view coordinates.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragSnapsToNearerEdgeAndTapDocks() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("dock", Context.MODE_PRIVATE);
        int width = LayoutUtil.screenWidth(context);
        // An array so the lambda can count clicks.
        int[] clicks = {0};
        EdgeDockView view = new EdgeDockView(context);
        view.setup(prefs, R.drawable.bubble, v -> clicks[0]++);
        view.show();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(width, params.x);
        assertEquals(LayoutUtil.screenHeight() / 2, params.y);
        assertFalse(view.isOnLeftEdge());

        // Drag to a point left of the middle; release snaps to the left edge and saves it.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // From (0,0) to width/4, params.x follows the move: a 1080 px screen gives 270.
        touch(view, MotionEvent.ACTION_MOVE, width / 4f, 300);
        assertEquals(width / 4, params.x);
        touch(view, MotionEvent.ACTION_UP, width / 4f, 300);
        // Long enough for the snap animation to finish.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, params.x);
        // The default of -1 tells a missing value apart from a saved 0.
        assertEquals(0, prefs.getInt(PrefKeys.EDGE_DOCK_X, -1));
        assertTrue(view.isOnLeftEdge());
        // A drag does not count as a click.
        assertEquals(0, clicks[0]);

        // A tap docks, clicks and records the edge.
        BubbleState.setOnLeftEdge(false);
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        // A down and up at the same point count as a tap.
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(1, clicks[0]);
        assertTrue(BubbleState.isOnLeftEdge());

        // Shown again, it comes back where it was saved.
        view.hide();
        // Reads the same preferences, so it starts at the saved x of 0.
        EdgeDockView again = new EdgeDockView(context);
        again.setup(prefs, R.drawable.bubble, null);
        again.show();
        assertEquals(0, ((WindowManager.LayoutParams) again.getLayoutParams()).x);
    }
}
