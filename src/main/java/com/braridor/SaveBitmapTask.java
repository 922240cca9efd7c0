/*
 * Saves edited images as JPEG files and opens the share screen. Built with an edit view, run only
 * asks that view to save, on the main thread. Built with a sticker fragment, it writes the
 * fragment's source bitmap on the calling thread and then opens the share screen for the file on
 * the main thread. save and getName are shared with the other save paths.
 */
package com.braridor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alice.beauty.camera.Tyody;
import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask implements Runnable {
    private EditPictureView editView;
    private StickerFragment fragment;

    public SaveBitmapTask(EditPictureView editView) {
        this.editView = editView;
    }

    public SaveBitmapTask(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (editView != null) {
            new Handler(Looper.getMainLooper()).post(() -> editView.saveEdit());
            // The edit-view path returns here without touching the bitmap.
            return;
        }
        final File file = save(StickerFragment.sourceBitmap);
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = fragment.getActivity();
            // Nothing opens when saving failed or the fragment is no longer attached to an
            // activity.
            if (file != null && activity != null) {
                ShareActivity.start(activity, getName(file), fragment.sourceType);
            }
        });
    }

    /**
     * Returns null for a null or recycled bitmap or a failed write; otherwise returns the written
     * file.
     */
    public static File save(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File dir = new File(StickerPaths.SAVE_DIR);
        dir.mkdirs();
        // Named by the current time in milliseconds plus ".jpg".
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality comes from QualitySettings, 100 unless the user picked another level.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QualitySettings.getQuality(Tyody.getAppContext()), out);
            return file;
        } catch (IOException e) {
            Log.e("SaveBitmapTask", "cannot write " + file, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getName(File file) {
        String name = file.getName();
        // Strips a trailing ".jpg": "12345.jpg" gives "12345"; other names come back whole.
        return name.endsWith(".jpg") ? name.substring(0, name.length() - 4) : name;
    }
}
