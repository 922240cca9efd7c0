/*
 * Wraps a file path and decodes that file into a Bitmap. The image is first measured, then decoded
 * scaled down by a power of two so that neither side exceeds maxSide.
 */
package com.braridor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PhotoSource {
    private final String path;

    public PhotoSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bitmap loadBitmap(int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 image with maxSide 1024 stops at sample 4, giving 1000x750.
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
