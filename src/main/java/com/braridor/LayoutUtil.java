/*
 * Helpers for view positions and horizontal gravity built on ViewHelper. The gravity methods act
 * only on views whose params are FrameLayout.LayoutParams.
 */
package com.braridor;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutUtil extends ViewHelper {

    /**
     * Returns b's window position minus a's; e.g. a at (10, 20) and b at (50, 80) give (40, 60).
     */
    public static Point offsetBetween(View a, View b) {
        int[] aPos = new int[2];
        a.getLocationInWindow(aPos);
        int aX = aPos[0];
        int aY = aPos[1];

        int[] bPos = new int[2];
        b.getLocationInWindow(bPos);
        int bX = bPos[0];
        int bY = bPos[1];

        return new Point(bX - aX, bY - aY);
    }

    public static boolean isLeftAligned(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views without FrameLayout params count as left-aligned.
        return (params instanceof FrameLayout.LayoutParams) ? (((FrameLayout.LayoutParams) params).gravity & Gravity.LEFT) == Gravity.LEFT : true;
    }

    public static void setLeftAligned(View view, boolean left) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
            if (left) {
                // Gravity.LEFT and RIGHT share a bit, so the opposite side must be cleared before
                // the wanted side is set; the reverse order would drop that bit.
                frameParams.gravity &= ~Gravity.RIGHT;
                frameParams.gravity |= Gravity.LEFT;
            }
            else {
                frameParams.gravity &= ~Gravity.LEFT;
                frameParams.gravity |= Gravity.RIGHT;
            }
            view.setLayoutParams(frameParams);
        }
    }
}
