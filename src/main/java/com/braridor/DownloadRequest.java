package com.braridor;

/**
 * One file to download: its name under FilePathUtil ("<type>/<id>.zip", also the task's key),
 * where it comes from, the md5 and length it must have, the bytes received so far and the state
 * (a DownloadStatus number).
 */
public class DownloadRequest {
    private String fileName;
    private String url;
    private String fileMd5;
    private long fileLength;
    private volatile long currentLength;
    private volatile int status;

    public DownloadRequest(String fileName, String url, String fileMd5, long fileLength,
                           long currentLength, int status) {
        this.fileName = fileName;
        this.url = url;
        this.fileMd5 = fileMd5;
        this.fileLength = fileLength;
        this.currentLength = currentLength;
        this.status = status;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileLength() {
        return fileLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }
}
