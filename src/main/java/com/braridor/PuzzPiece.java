package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.List;

/**
 * One cell of a collage: a photo and the convex polygon (on the layout's plan) it fills.
 */
public class PuzzPiece {
    public Bitmap bitmap;
    public List<Point> pointList;
    public String path;

    public PuzzPiece(Bitmap bitmap, List<Point> pointList, String path) {
        this.bitmap = bitmap;
        this.pointList = pointList;
        this.path = path;
    }
}
