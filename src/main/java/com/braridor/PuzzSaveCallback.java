package com.braridor;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.File;

/**
 * Told, on any thread, the file of a saved collage or poster: on the main thread the loading
 * cover goes and the result page opens on the image.
 */
public class PuzzSaveCallback {
    private final SimplePosterActivity activity;

    public PuzzSaveCallback(SimplePosterActivity activity) {
        this.activity = activity;
    }

    public void onSaved(final File file) {
        SimplePosterActivity.setResultPath(activity, file.getPath());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mClvSimpleposter.hide();
                ShareActivity.start(activity, SaveBitmapTask.getName(file), activity.mode);
            }
        });
    }
}
