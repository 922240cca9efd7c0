/*
 * Tests piece layouts loaded by photo count and the PuzzLayout view that draws them. The first
 * test loads the configuration for each count from 1 to 9 and checks the piece counts, unique ids
 * and a point value. The second fills a two-piece layout with one blue bitmap, lays it out at 400
 * by 400, and taps a piece to select it and then press its reselect button. Only the reported
 * piece may take the new bitmap, and the drawing is checked by sampling pixels in each half and on
 * the border.
 */
package com.drarerix.camera.puzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braridor.BitmapUtils;
import com.braridor.PuzzConfigLoader;
import com.braridor.PuzzPiece;
import com.braridor.PuzzTemplate;
import com.drarerix.camera.bean.PuzzConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Every count from 1 to 9 has layouts of that many pieces; one photo also gets two-piece layouts. */
    @Test
    public void configByCount() {
        // Piece set ids must be unique across all counts, not only within one count.
        Set<Integer> ids = new HashSet<>();
        for (int count = 1; count <= 9; count++) {
            List<PuzzConfigBean.PieceSetBean> sets = PuzzConfigLoader.load(context, BitmapUtils.sizeKey(count)).getPuzzConfig();
            assertTrue(sets.size() >= 2);
            int twoPiece = 0;
            for (PuzzConfigBean.PieceSetBean set : sets) {
                assertTrue(ids.add(set.pieceId));
                int pieces = set.getPiecesList().size();
                // For one photo, a set of two pieces is allowed and counted; every other set must
                // have exactly as many pieces as photos.
                if (count == 1 && pieces == 2) {
                    twoPiece++;
                } else {
                    assertEquals(count, pieces);
                }
                assertTrue(set.getPiecesList().get(0).getPointList().get(1).x > 0);
            }
            assertTrue(count != 1 || twoPiece > 0);
        }
    }

    /** One photo in a two-piece layout: the reselect button reports the tapped piece, and only it gets the new photo. */
    @Test
    public void reselectReplacesOnlyTheTappedPiece() {
        // The set at index 1 of the one-photo configuration is used as the two halves.
        PuzzConfigBean.PieceSetBean halves = PuzzConfigLoader.load(context, BitmapUtils.sizeKey(1)).getPuzzConfig().get(1);
        Bitmap blue = solid(Color.BLUE);
        List<PuzzPiece> pieces = new ArrayList<>();
        for (PuzzConfigBean.PieceBean piece : halves.getPiecesList()) {
            // Every piece shares one blue bitmap, so assertSame tells which piece a replacement
            // reached.
            pieces.add(new PuzzPiece(blue, piece.getPointList(), "/a.jpg"));
        }
        PuzzLayout layout = new PuzzLayout(context);
        layout.setPieces(pieces, new Point(800, 800));
        layout.setBorder(40);
        layout.setTemplate(new PuzzTemplate(new ColorDrawable(Color.GREEN)));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 400);
        final int[] reported = {-1};
        layout.setOnReselectButtonClickListener(index -> reported[0] = index);

        Bitmap red = solid(Color.RED);
        // No piece is selected yet, so this replacement must leave the second piece blue.
        layout.replacePieceBitmap(red);
        assertSame(blue, pieces.get(1).bitmap);

        tap(layout, 300, 200); // selects the right half
        tap(layout, 300, 200); // its reselect button sits at its centre
        assertEquals(1, reported[0]);
        layout.replacePieceBitmap(red);
        assertSame(blue, pieces.get(0).bitmap);
        assertSame(red, pieces.get(1).bitmap);

        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(shot));
        // (100, 100) lies in the left half and (300, 40) in the right half; each must show its own
        // piece's colour.
        assertEquals(Color.BLUE, shot.getPixel(100, 100));
        assertEquals(Color.RED, shot.getPixel(300, 40));
        assertEquals(Color.GREEN, shot.getPixel(200, 100)); // the border between the halves
        assertEquals(Color.GREEN, shot.getPixel(5, 100)); // the outer border
    }

    /**
     * A solid colour makes every sampled point the same colour, whatever part of the bitmap a
     * piece shows.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Calls onTouchEvent directly, skipping dispatch, with down and up at the same time and place
     * so it reads as one quick tap.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
