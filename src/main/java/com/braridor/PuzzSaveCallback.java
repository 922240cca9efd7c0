package com.braridor;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.File;

/**
 * Told, on any thread, the name of a saved collage or poster: on the main thread the loading
 * cover goes and the result page opens on the image.
 */
public class PuzzSaveCallback {
    private final SimplePosterActivity activity;

    public PuzzSaveCallback(SimplePosterActivity activity) {
        this.activity = activity;
    }

    public void onSaved(final String name) {
        SimplePosterActivity.setResultPath(activity, StickerPaths.SAVE_DIR + File.separator + name + ".jpg");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.mClvSimpleposter.hide();
                ShareActivity.start(activity, name, activity.mode);
            }
        });
    }
}
