/*
 * Drives an OverlayView through its function modes with synthetic touches and reads pixels of
 * getResultBitmap to see what each mode left on the photo. The graffiti listener copies the undo,
 * redo and remove flags into a shared array on every change, so assertions check both the pixels
 * and those flags. The steps depend on one another: the stroke drawn before the sticker steps must
 * still show after the sticker is added and deleted.
 */
package com.drarerix.camera.widgets;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braridor.FunctionMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayViewTest {
    /**
     * Sends one event whose down time and event time are the same, and returns whether the view
     * consumed it. The event is recycled straight after dispatch, so it must not be kept.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /**
     * Draws a horizontal line along view row 100. On the doubled photo that is row 50, running
     * from photo x 10 to 90, so photo pixel (50, 50) lies on the line.
     */
    private static void stroke(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 180, 100);
    }

    /**
     * Uses ARGB_8888 so that getPixel returns exact Color constants to compare against.
     */
    private static Bitmap solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** 200x200 view over a 100x100 white photo: the photo shows at twice its size. */
    @Test
    public void modesDrawingStickersAndExport() {
        // The view is never attached to a window, so it is measured and laid out by hand. The
        // 200x200 size is what makes the photo show at twice its size.
        OverlayView view = new OverlayView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        view.setPhotoView(solid(100, Color.WHITE));
        // Holds canUndo, canRedo and canRemove, in that order, as last reported.
        final boolean[] state = new boolean[3];
        view.setOnGraffitiChangeListener((canUndo, canRedo, canRemove) -> {
            state[0] = canUndo;
            state[1] = canRedo;
            state[2] = canRemove;
        });

        // Filter mode takes no touch and draws nothing.
        view.setFunctionMode(FunctionMode.MODE_FUNCTION_FILTER);
        // Dispatch returns false, meaning the view does not consume touches in filter mode.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 20, 100));
        stroke(view);
        assertEquals(Color.WHITE, view.getResultBitmap().getPixel(50, 50));

        view.setFunctionMode(FunctionMode.MODE_FUNCTION_GRAFFITI);
        stroke(view);
        assertEquals(Color.RED, view.getResultBitmap().getPixel(50, 50));
        // After one stroke, undo is possible and redo is not.
        assertTrue(state[0] && !state[1]);
        view.undo();
        assertEquals(Color.WHITE, view.getResultBitmap().getPixel(50, 50));
        assertTrue(!state[0] && state[1]);
        view.redo();
        assertEquals(Color.RED, view.getResultBitmap().getPixel(50, 50));
        view.removeGraffiti();
        assertEquals(Color.WHITE, view.getResultBitmap().getPixel(50, 50));
        // After removeGraffiti, all three flags are false, not just undo.
        assertTrue(!state[0] && !state[1] && !state[2]);

        // A 40 px sticker lands in the middle, 200 / 3 px wide; an empty spot lets the touch through.
        stroke(view);
        // The stroke just drawn in graffiti mode is meant to stay visible under the sticker steps.
        view.setFunctionMode(FunctionMode.MODE_FUNCTION_STICKER);
        final boolean[] editing = new boolean[1];
        view.setOnStickerEditStateChangeListener(e -> editing[0] = e);
        view.addSticker(solid(40, Color.BLUE));
        // Adding a sticker reports it as being edited straight away.
        assertTrue(editing[0]);
        Bitmap result = view.getResultBitmap();
        assertEquals(Color.BLUE, result.getPixel(50, 50));
        // Photo x 20 is view x 40. That is left of the sticker's edge at view x 100 - 33.3 = 66.7,
        // so the red stroke shows there.
        assertEquals(Color.RED, result.getPixel(20, 50));
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 10, 10));
        assertFalse(editing[0]);

        // Selected again by touch, then its top-left handle deletes it; the drawing stays.
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 100, 120));
        // View (100, 120) falls inside the sticker, which spans view 66.7 to 133.3 on both axes,
        // so the touch selects it again.
        touch(view, MotionEvent.ACTION_UP, 100, 120);
        assertTrue(editing[0]);
        // 200 / 3 is the sticker's left and top edge in view pixels, which is where its top-left
        // handle sits.
        touch(view, MotionEvent.ACTION_DOWN, 200 / 3f, 200 / 3f);
        touch(view, MotionEvent.ACTION_UP, 200 / 3f, 200 / 3f);
        assertFalse(editing[0]);
        assertEquals(Color.RED, view.getResultBitmap().getPixel(50, 50));

        // clearEdits drops the drawing as well, leaving the plain white photo.
        view.clearEdits();
        assertEquals(Color.WHITE, view.getResultBitmap().getPixel(50, 50));
    }
}
