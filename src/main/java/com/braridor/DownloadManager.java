/*
 * Runs resumable zip downloads keyed by a string, verifies each by length and MD5, unzips it, and
 * announces completion. download stores a Task and hands it to StorePresenter.EXECUTOR. The worker
 * fetches the file, resuming a partial one with an HTTP Range request, checks it, unpacks it into
 * FilePathUtil's unzip folder, and posts finish or fail. Status lives on each DownloadRequest, and
 * callbacks go through StorePresenter.onMain. Pause and removal only set flags that the worker
 * polls, so a stopped task goes quiet rather than being interrupted.
 */
package com.braridor;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alice.beauty.camera.Tyody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadManager {
    /**
     * Sent through LocalBroadcastManager with the task key under EXTRA_FILE_NAME.
     * ACTION_UPDATE_VIEW goes out on every finish.
     */
    public static final String ACTION_UPDATE_VIEW = "action_update_view";
    public static final String ACTION_STICKER = "ACTION_STICKER";
    public static final String ACTION_POSTER = "ACTION_POSTER";
    public static final String EXTRA_FILE_NAME = "fileName";

    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * A finished task is never removed, so getTaskStatus keeps reporting FINISH for its key, while
     * failed, paused and removed tasks are dropped.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    // deleteOld: no resume from the zip on disk; clearDir: empty the unzip folder first
    public void download(String key, int type, String filePath, DownloadRequest request,
                         boolean deleteOld, boolean clearDir, DownloadCallback callback) {
        // A key that is already DOWNLOADING is ignored. Status is set below before queuing, so
        // even a repeat call made before the worker starts is refused. Any other status is
        // replaced by a fresh task.
        Task running = tasks.get(key);
        if (running != null && running.request.getStatus() == DownloadStatus.DOWNLOADING) {
            return;
        }
        Task task = new Task(key, type, filePath, request, deleteOld, clearDir, callback);
        tasks.put(key, task);
        request.setStatus(DownloadStatus.DOWNLOADING);
        if (callback != null) {
            callback.onStart();
        }
        StorePresenter.EXECUTOR.execute(task);
    }

    public void pause(String key) {
        // The task leaves the map even if it is not DOWNLOADING, but only a running one gets
        // stopped and onPause. The worker sees the flag after its next read and quits, leaving the
        // partial file for a later resume.
        Task task = tasks.remove(key);
        if (task != null && task.request.getStatus() == DownloadStatus.DOWNLOADING) {
            task.stopped = true;
            task.request.setStatus(DownloadStatus.PAUSE);
            if (task.callback != null) {
                task.callback.onPause();
            }
        }
    }

    /**
     * Works like pause but makes no callback, and sets removed so that fetch deletes the partial
     * file once its loop ends.
     */
    public void removeTask(String key) {
        Task task = tasks.remove(key);
        if (task != null && task.request.getStatus() == DownloadStatus.DOWNLOADING) {
            task.removed = true;
            task.stopped = true;
            task.request.setStatus(DownloadStatus.PAUSE);
        }
    }

    public int getTaskStatus(String key) {
        Task task = tasks.get(key);
        return task == null ? DownloadStatus.NOT_START : task.request.getStatus();
    }

    public boolean hasLocalFile(String filePath, DownloadRequest request) {
        File file = new File(filePath);
        // The length check runs first, so MD5 is computed only for a file of the expected size; a
        // read error counts as no usable file.
        if (!file.isFile() || file.length() != request.getFileLength()) {
            return false;
        }
        try {
            return md5(file).equalsIgnoreCase(request.getFileMd5());
        } catch (IOException e) {
            return false;
        }
    }

    static String md5(File file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    digest.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            // %032x pads the unsigned digest to 32 lowercase hex digits and keeps the leading
            // zeros that BigInteger alone would drop.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private void send(String action, Task task) {
        LocalBroadcastManager.getInstance(Tyody.getAppContext())
                .sendBroadcast(new Intent(action).putExtra(EXTRA_FILE_NAME, task.key));
    }

    private void finish(Task task) {
        StorePresenter.onMain(() -> {
            // A task paused or removed after this was posted is dropped here, so a stopped
            // download never reports FINISH.
            if (task.stopped) {
                return;
            }
            task.request.setStatus(DownloadStatus.FINISH);
            if (task.callback != null) {
                task.callback.onFinish();
            }
            send(ACTION_UPDATE_VIEW, task);
            // Type 1 also sends ACTION_STICKER and type 0 sends ACTION_POSTER; other types get
            // only ACTION_UPDATE_VIEW.
            if (task.type == 1 || task.type == 0) {
                send(task.type == 1 ? ACTION_STICKER : ACTION_POSTER, task);
            }
        });
    }

    private void fail(Task task, String message) {
        StorePresenter.onMain(() -> {
            if (task.stopped) {
                return;
            }
            // Two-argument remove takes out only this exact task, leaving any newer task started
            // under the same key.
            tasks.remove(task.key, task);
            task.request.setStatus(DownloadStatus.PAUSE);
            if (task.callback != null) {
                task.callback.onFailed(message);
            }
        });
    }

    private void progress(Task task, int percent) {
        StorePresenter.onMain(() -> {
            if (!task.stopped && task.callback != null) {
                task.callback.onProgress(percent);
            }
        });
    }

    private class Task implements Runnable {
        final String key;
        final int type;
        final File file;
        final DownloadRequest request;
        final boolean deleteOld;
        final boolean clearDir;
        final DownloadCallback callback;
        /**
         * Set by pause or removeTask on the calling thread and read by the worker thread, so both
         * flags are volatile.
         */
        volatile boolean stopped;
        volatile boolean removed;

        Task(String key, int type, String filePath, DownloadRequest request, boolean deleteOld,
             boolean clearDir, DownloadCallback callback) {
            this.key = key;
            this.type = type;
            this.file = new File(filePath);
            this.request = request;
            this.deleteOld = deleteOld;
            this.clearDir = clearDir;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Deleting first forces a full download, because hasLocalFile then fails and fetch
                // finds nothing to resume.
                if (deleteOld) {
                    file.delete();
                }
                if (!hasLocalFile(file.getPath(), request)) {
                    if (!fetch()) {
                        return;
                    }
                    // A wrong size or hash deletes the file, so the next attempt starts from byte
                    // 0 instead of resuming bad data.
                    if (file.length() != request.getFileLength()) {
                        file.delete();
                        fail(this, "length " + file.length() + " is not " + request.getFileLength());
                        return;
                    }
                    if (!md5(file).equalsIgnoreCase(request.getFileMd5())) {
                        file.delete();
                        fail(this, "md5 mismatch");
                        return;
                    }
                }
                File dir = FilePathUtil.getUnzipDir(file.getPath());
                if (clearDir) {
                    delete(dir);
                }
                // Runs even when the zip was already valid on disk, overwriting files of the same
                // name unless clearDir emptied the folder.
                unzip(file, dir);
                finish(this);
            } catch (IOException e) {
                fail(this, e.toString());
            }
        }

        private boolean fetch() throws IOException {
            file.getParentFile().mkdirs();
            // Only a file shorter than expected is resumed: 300000 of 1000000 bytes sends Range
            // bytes=300000- and appends. A file at or above the expected length restarts from 0
            // and is truncated.
            long have = file.isFile() && file.length() < request.getFileLength() ? file.length() : 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.url(request.getUrl())).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            try {
                int code = conn.getResponseCode();
                // A 200 means the whole file is coming, so have is reset and the file is
                // overwritten rather than appended. A 206 keeps the append, and any other code
                // fails the task.
                if (code == HttpURLConnection.HTTP_OK) {
                    have = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file, have > 0);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    int shown = -1;
                    while ((n = in.read(buf)) != -1) {
                        // Checked after each read, so a pause takes effect within one buffer or,
                        // at worst, one 10 s read timeout.
                        if (stopped) {
                            break;
                        }
                        out.write(buf, 0, n);
                        have += n;
                        // Counts bytes already on disk, so 300000 + 8192 of 1000000 gives 30. The
                        // value is capped at 100 and is 0 when the expected length is 0.
                        int percent = request.getFileLength() > 0 ? (int) Math.min(100, have * 100 / request.getFileLength()) : 0;
                        if (percent != shown) {
                            shown = percent;
                            progress(this, percent);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            if (removed) {
                file.delete();
            }
            // False for a stopped task, which tells run to skip verification, unzip and reporting.
            return !stopped;
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            in.close();
        }
    }

    private static void delete(File file) {
        // Deletes depth first because File.delete fails on a non-empty directory. The folder
        // itself is removed too, and unzip recreates it.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
