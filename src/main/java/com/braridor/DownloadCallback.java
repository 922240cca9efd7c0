package com.braridor;

/**
 * What DownloadManager tells about one download, on the main thread. This base does nothing; the
 * callbacks of the screens extend it.
 */
public class DownloadCallback {
    protected final DownloadRequest request;

    protected DownloadCallback(DownloadRequest request) {
        this.request = request;
    }

    public void onStart() {
    }

    /**
     * Percent done, 0 to 100.
     */
    public void onProgress(int percent) {
    }

    public void onFinish() {
    }

    public void onPause() {
    }

    public void onFailed(String message) {
    }
}
