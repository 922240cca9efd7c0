package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Turns of a taken picture.
 */
public class RotationUtils {

    /**
     * The clockwise turn (0, 90, 180 or 270) a taken picture needs. cameraRotation is the sensor's
     * turn plus the display's, which the preview renderer has already applied to the picture; what
     * is left is the device orientation, counted the other way on the mirrored front camera.
     */
    public static int calculateRotation(boolean front, float cameraRotation, int orientation) {
        int camera = Math.round(cameraRotation);
        int total = front ? camera - orientation : camera + orientation;
        return ((total - camera) % 360 + 360) % 360;
    }

    /**
     * The bitmap turned clockwise by rotation degrees, as a new mutable bitmap (the source is
     * recycled); 0 gives the bitmap itself.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        if (rotation % 360 == 0 || bitmap == null) {
            return bitmap;
        }
        boolean turned = rotation % 180 != 0;
        int width = turned ? bitmap.getHeight() : bitmap.getWidth();
        int height = turned ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap rotated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postTranslate(width / 2f, height / 2f);
        new Canvas(rotated).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        bitmap.recycle();
        return rotated;
    }
}
