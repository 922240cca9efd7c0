/*
 * Rotation helpers for captured photos: one works out the rotation still to apply, the other
 * redraws a bitmap by that many degrees.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class RotationUtils {

    // the preview renderer already applied cameraRotation (sensor + display); what is left is the
    // device orientation, counted the other way on the mirrored front camera
    public static int calculateRotation(boolean front, float cameraRotation, int orientation) {
        int camera = Math.round(cameraRotation);
        int total = front ? camera - orientation : camera + orientation;
        // The camera term cancels out, leaving plus or minus orientation wrapped into 0 to 359:
        // orientation 90 gives 270 on the front camera and 90 on the back.
        return ((total - camera) % 360 + 360) % 360;
    }

    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        // Multiples of 360 and a null bitmap return the input untouched and not recycled.
        if (rotation % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        // Odd quarter turns swap width and height, e.g. a 100x50 bitmap rotated 90 gives a 50x100
        // bitmap.
        boolean turned = rotation % 180 != 0;
        int width = turned ? bitmap.getHeight() : bitmap.getWidth();
        int height = turned ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap rotated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        // Moves the source centre to the origin, rotates about it, then moves it to the new
        // bitmap's centre, so the image stays centred.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postTranslate(width / 2f, height / 2f);
        new Canvas(rotated).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The input is recycled; callers must use only the returned bitmap.
        bitmap.recycle();
        return rotated;
    }
}
