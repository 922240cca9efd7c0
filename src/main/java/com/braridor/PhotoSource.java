package com.braridor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A saved photo by its file path; read scaled down for showing.
 */
public class PhotoSource {
    private final String path;

    public PhotoSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The photo halved in size until neither side is over maxSide; null when it cannot be read.
     */
    public Bitmap loadBitmap(int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
