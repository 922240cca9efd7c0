/*
 * Holds one collage piece's bitmap together with its list of points.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.List;

public class PuzzPiece {
    public Bitmap bitmap;
    public List<Point> pointList;

    public PuzzPiece(Bitmap bitmap, List<Point> pointList, String path) {
        this.bitmap = bitmap;
        this.pointList = pointList;
    }
}
