package com.braridor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    /**
     * Turns a photo decoded from path upright by the EXIF orientation of that file. A photo
     * without a rotation (or without EXIF) comes back as the same bitmap.
     */
    public static Bitmap rotateIfNeeded(String path, Bitmap bitmap) {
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
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The collage config key for a photo count: 4 photos give "4p" (assets/puzz/4p.json).
     */
    public static String sizeKey(int count) {
        return count + "p";
    }

    /**
     * Writes a finished collage or poster as SAVE_DIR/&lt;name&gt;.jpg, the name being the time of the
     * save, and returns the name (the result page opens it by name).
     */
    public static String save(Bitmap bitmap) {
        String name = "collage_" + System.currentTimeMillis();
        File dir = new File(StickerPaths.SAVE_DIR);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new RuntimeException("Cannot save " + name, e);
        }
        return name;
    }
}
