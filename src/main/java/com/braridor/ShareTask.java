/*
 * Background job that copies an image file into the shared MediaStore images collection and then
 * offers the new content URI through the share chooser. start posts the job to the "share"
 * TaskQueue. run does the copy off the main thread and then posts back to the main looper to
 * launch the chooser. cancel sets a flag that the main-thread callback checks and removes a run
 * still waiting in the queue, so a cancel that comes after the copy still stops the chooser.
 */
package com.braridor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.alice.beauty.camera.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareTask implements Runnable {
    private final Activity activity;
    private final String path;
    /**
     * Written by cancel and read inside the main-thread callback, so the flag is volatile to make
     * the write visible across threads.
     */
    private volatile boolean cancelled;

    public ShareTask(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    public void start() {
        TaskQueue.get("share").post(this);
    }

    public void cancel() {
        cancelled = true;
        TaskQueue.get("share").remove(this);
    }

    @Override
    public void run() {
        // publish returns null on any failure, and the posted callback then returns without
        // showing anything.
        final Uri uri = publish();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uri == null || cancelled || activity.isFinishing()) {
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content URI.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.ye9)));
        });
    }

    /**
     * Inserts a MediaStore row named after the file with a JPEG MIME type, then streams the file's
     * bytes into it in 8192-byte chunks; returns null if the insert yields no URI or an
     * IOException occurs.
     */
    private Uri publish() {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = resolver.openOutputStream(uri);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, and the loop also stops on a zero-length
            // read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (IOException e) {
            Log.e("ShareTask", "cannot share " + path, e);
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Close errors are swallowed, so a failure closing the first stream does not stop the second
     * from being closed.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
