/*
 * Captures the poster view into a bitmap, stores it on the activity, saves it as JPEG and passes
 * the file to PuzzSaveCallback, which does the UI work on the UI thread.
 */
package com.braridor;

import android.graphics.Bitmap;

import com.drarerix.camera.activity.SimplePosterActivity;

public class SavePosterRunnable implements Runnable {
    private final SimplePosterActivity activity;

    public SavePosterRunnable(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = SimplePosterActivity.setBitmap(activity,
                SimplePosterActivity.captureBitmap(activity, SimplePosterActivity.getCaptureView(activity)));
        new PuzzSaveCallback(activity).onSaved(SaveBitmapTask.save(bitmap));
    }
}
