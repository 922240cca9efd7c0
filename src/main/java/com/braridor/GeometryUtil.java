/*
 * Static helpers for distances, angles in degrees, wrapping values into ranges, cyclic indices,
 * and slop, distance and timeout tests.
 */
package com.braridor;

import android.graphics.PointF;

public class GeometryUtil {
    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; e.g. (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(Math.pow(Math.abs(x1 - x2), 2) + Math.pow(Math.abs(y1 - y2), 2));
    }


    public static float distance(PointF p1, PointF p2) {
        return distance(p1.x, p1.y, p2.x, p2.y);
    }


    /**
     * The modulo of Java always returns a value with the same sign of the dividend;
     * this one returns a value with the sign of the divisor.
     */
    public static float floatMod(float dividend, float divisor) {
        float remainder = dividend % divisor;
        // This is also true for -0, which is replaced by +0.
        if (remainder == 0f) {
            remainder = 0f;
        }
        else if (sign(remainder) != sign(divisor)) {
            // e.g. -7 mod 3: Java gives -1, and adding 3 gives 2.
            remainder += divisor;
        }
        return remainder;
    }


    /**
     * Angle of vector (x, y) in degrees within (-180, 180]. atan gives -90 to 90, and adding or
     * subtracting 180 fixes the quadrant; e.g. (-1, 1) gives -45 + 180 = 135 and (-1, -1) gives 45
     * - 180 = -135. (0, 0) gives 0.
     */
    public static float angleOf(float x, float y) {
        float result = 0f;
        if (x == 0f) {
            result = sign(y) * 90f;
        }
        else if (y == 0f) {
            result = x > 0f ? 0f : 180f;
        }
        else {
            double arc = Math.toDegrees(Math.atan(y / x));
            if (y > 0f) {
                result = x > 0f ? (float) arc : (float) (arc + 180d);
            }
            else {
                result = x > 0f ? (float) arc : (float) (arc - 180d);
            }
        }
        return result;
    }


    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return angleOf(x2 - x1, y2 - y1);
    }


    public static float angleBetween(PointF p1, PointF p2) {
        return angleBetween(p1.x, p1.y, p2.x, p2.y);
    }


    /**
     * Maps theta into [min, min + period) for a positive period; e.g. theta 370, min -180 and
     * period 360 give 550 % 360 = 190, so the result is 10.
     */
    public static float wrapAround(float theta, float min, float period) {
        float delta = (theta - min) % period;
        if (delta != 0f && sign(delta) != sign(period)) {
            delta += period;
        }
        return delta == 0 ? min : min + delta;
    }


    public static int sign(float f) {
        return f == 0f ? 0 : f > 0f ? 1 : -1;
    }

    /**
     * Cyclic step; e.g. with size 4, next of 3 is 0 and previous of 0 is 3.
     */
    public static int nextIndex(int index, int size) {
        return index + 1 >= size ? 0 : index + 1;
    }

    public static int previousIndex(int index, int size) {
        return index - 1 < 0 ? size - 1 : index - 1;
    }


    /**
     * Strict per-axis test, so the allowed area is a square, not a circle.
     */
    public static boolean isNear(float x1, float y1, float x2, float y2, int slop) {
        return Math.abs(x2 - x1) < slop && Math.abs(y2 - y1) < slop;
    }


    public static boolean isWithinSlop(PointF p1, PointF p2, int slop) {
        return isNear(p1.x, p1.y, p2.x, p2.y, slop);
    }

    public static boolean isWithinDistance(PointF p1, PointF p2, float maxDistance) {
        return distance(p1.x, p1.y, p2.x, p2.y) < maxDistance;
    }

    /**
     * True when strictly more than maxDelta ms of wall-clock time have passed since timeStamp.
     */
    public static boolean isTimeout(long timeStamp, long maxDelta) {
        return (System.currentTimeMillis() - timeStamp) > maxDelta;
    }
}
