package com.braridor;

/**
 * The state of one download, as DownloadManager.getTaskStatus gives it and as
 * DownLoadBottomProgressView shows it. Each number means one thing.
 */
public final class DownloadStatus {
    /** No task: never started, or dropped by pause, removeTask or a failure. */
    public static final int NOT_START = -1;
    /** Fetching or unpacking. */
    public static final int DOWNLOADING = 1;
    /** Fetched, checked and unpacked. */
    public static final int FINISH = 2;
    /** Stopped before the end (paused or failed); the next tap starts it again. */
    public static final int PAUSE = 3;
}
