/*
 * Integer codes kept in DownloadRequest.status to mark where a download stands.
 */
package com.braridor;

public final class DownloadStatus {
    public static final int NOT_START = -1; // no task
    public static final int DOWNLOADING = 1;
    public static final int FINISH = 2;
    public static final int PAUSE = 3; // paused or failed
}
