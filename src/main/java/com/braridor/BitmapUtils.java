/*
 * Bitmap helpers: one turns a decoded photo upright using its EXIF orientation tag, and the other
 * builds a size key string.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {
    public static Bitmap rotateIfNeeded(String path, Bitmap bitmap) {
        // Only the three pure rotations set degrees. Flipped or transposed orientations, and EXIF
        // that cannot be read, leave degrees at 0, so the input bitmap is returned unchanged.
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new filtered bitmap; for example, ROTATE_90 on a 400x300 image gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String sizeKey(int count) {
        // For example, 3 gives "3p".
        return count + "p";
    }
}
