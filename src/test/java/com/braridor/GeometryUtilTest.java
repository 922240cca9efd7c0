/*
 * Fixes the numeric behaviour of GeometryUtil. floatMod returns a non-negative result, angles are
 * in degrees measured from (x, y) vectors, and wrapAround includes the lower bound but not the
 * upper one. Distance checks are strict, and indices wrap at both ends. It also checks that
 * LayoutUtil.setLeftAligned swaps left for right and keeps the vertical gravity.
 */
package com.braridor;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GeometryUtilTest {
    @Test
    public void anglesAndModulo() {
        // Unlike Java's %, which would give -1, the result here is 2.
        assertEquals(2f, GeometryUtil.floatMod(-1, 3), 0f);
        assertEquals(0f, GeometryUtil.floatMod(-3, 3), 0f);
        // (-1,1) is 135 and (0,-2) is -90, so y is the first atan2 argument and 180 is a possible
        // result.
        assertEquals(135f, GeometryUtil.angleOf(-1, 1), 1e-4f);
        assertEquals(-90f, GeometryUtil.angleOf(0, -2), 0f);
        assertEquals(180f, GeometryUtil.angleOf(-1, 0), 0f);
        // The vector from (1,1) to (0,0) is (-1,-1), which is -135 degrees.
        assertEquals(-135f, GeometryUtil.angleBetween(new PointF(1, 1), new PointF(0, 0)), 1e-4f);
        // 190 wraps by 360 to -170, and 180 maps to -180, so the range is [-180, 180).
        assertEquals(-170f, GeometryUtil.wrapAround(190, -180, 360), 1e-4f);
        assertEquals(-180f, GeometryUtil.wrapAround(180, -180, 360), 0f);
    }

    @Test
    public void slopIsStrictAndPerAxis() {
        // With a slop of 0 even the same point is not near, because the test is strict.
        assertFalse(GeometryUtil.isNear(0, 0, 0, 0, 0));
        // Near at (7,7) with slop 8, though the straight-line distance is about 9.9, so each axis
        // is checked on its own.
        assertTrue(GeometryUtil.isNear(0, 0, 7, 7, 8));
        assertFalse(GeometryUtil.isNear(0, 0, 8, 0, 8));
        // A 3-4-5 triangle: a distance of exactly 5 does not count as within 5.
        assertFalse(GeometryUtil.isWithinDistance(new PointF(0, 0), new PointF(3, 4), 5));
        // Index 2 of 3 wraps forward to 0, and 0 wraps back to 2.
        assertEquals(0, GeometryUtil.nextIndex(2, 3));
        assertEquals(2, GeometryUtil.previousIndex(0, 3));
    }

    @Test
    public void alignmentClearsTheOtherSide() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new FrameLayout.LayoutParams(10, 10, Gravity.LEFT | Gravity.TOP));
        assertTrue(LayoutUtil.isLeftAligned(view));
        LayoutUtil.setLeftAligned(view, false);
        assertFalse(LayoutUtil.isLeftAligned(view));
        // TOP is kept; only the horizontal gravity changes.
        assertEquals(Gravity.RIGHT | Gravity.TOP, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
    }
}
