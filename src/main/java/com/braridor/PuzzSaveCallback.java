/*
 * Records the saved collage's path on the poster activity, then on the UI thread hides the poster
 * layout and opens the share screen with the file's base name.
 */
package com.braridor;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.activity.SimplePosterActivity;

import java.io.File;

public class PuzzSaveCallback {
    private final SimplePosterActivity activity;

    public PuzzSaveCallback(SimplePosterActivity activity) {
        this.activity = activity;
    }

    /**
     * The file must not be null, since getPath is called on it first.
     */
    public void onSaved(final File file) {
        SimplePosterActivity.setResultPath(activity, file.getPath());
        activity.runOnUiThread(() -> {
            activity.mClvSimpleposter.hide();
            ShareActivity.start(activity, SaveBitmapTask.getName(file), activity.mode);
        });
    }
}
