package com.braridor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.drarerix.camera.activity.ShareActivity;
import com.drarerix.camera.fragment.photoedit.StickerFragment;
import com.drarerix.camera.widgets.EditPictureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editors' save, run on the "saveBitmap" queue. EditPictureView's goes on in saveEdit on the
 * main thread (which reports to the proxy and renders on its own queue); StickerFragment's writes
 * the photo here and opens the result page with it.
 */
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
            MainScheduler.get().schedule(new Runnable() {
                @Override
                public void run() {
                    editView.saveEdit();
                }
            });
            return;
        }
        final File file = save(StickerFragment.sourceBitmap);
        MainScheduler.get().schedule(new Runnable() {
            @Override
            public void run() {
                Activity activity = fragment.getActivity();
                if (file != null && activity != null) {
                    ShareActivity.start(activity, getName(file), fragment.sourceType);
                }
            }
        });
    }

    /**
     * Writes the photo as a JPEG named after the time into the app's save folder (made when
     * missing). Returns the file, or null when there is no photo or it cannot be written.
     */
    public static File save(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File dir = new File(StickerPaths.SAVE_DIR);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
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

    /**
     * The name the result page takes: the file's name without ".jpg".
     */
    public static String getName(File file) {
        String name = file.getName();
        return name.endsWith(".jpg") ? name.substring(0, name.length() - 4) : name;
    }
}
