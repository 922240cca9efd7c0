/*
 * Describes one download: the store file name, source URL, expected MD5 and total length, all
 * fixed at construction, plus a status that can change.
 */
package com.braridor;

// fileName: "<type>/<id>.zip" under FilePathUtil, also the task's key
public class DownloadRequest {
    private String fileName;
    private String url;
    private String fileMd5;
    private long fileLength;
    /**
     * One of the DownloadStatus codes; volatile so a status set through the package-private setter
     * on one thread is seen by readers on another.
     */
    private volatile int status;

    public DownloadRequest(String fileName, String url, String fileMd5, long fileLength,
                           long currentLength, int status) {
        this.fileName = fileName;
        this.url = url;
        this.fileMd5 = fileMd5;
        this.fileLength = fileLength;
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

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }
}
