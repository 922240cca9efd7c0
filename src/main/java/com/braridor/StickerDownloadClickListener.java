/*
 * Handles taps on the download progress bar of the sticker detail page and chooses to pause,
 * restart or start a first download based on the bar's status.
 */
package com.braridor;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class StickerDownloadClickListener extends ProgressBarClickListener {
    private final StoreStickersDetailActivity activity;

    public StickerDownloadClickListener(StoreStickersDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DownLoadBottomProgressView view) {
        StoreItemBean sticker = activity.sticker;
        // The download key is type/id.zip, so type stickers and id 7 give stickers/7.zip; pause
        // uses the same key.
        String fileName = sticker.getType() + "/" + sticker.getId() + ".zip";
        DownloadManager downloader = StoreStickersDetailActivity.getDownloader(activity);
        // A tap while downloading pauses the download, and a tap after it has finished does
        // nothing.
        if (view.getStatus() == DownloadStatus.DOWNLOADING) {
            downloader.pause(fileName);
        } else if (view.getStatus() != DownloadStatus.FINISH) {
            Boolean downloadedBefore = (Boolean) StoreStickersDetailActivity.getDownloadFlags().get(sticker.getFileMd5());
            // If the flag for this MD5 is true, the flag is cleared and a new DownloadRequest is
            // started from the sticker's URL, MD5 and length; otherwise the download is started
            // through the sticker id.
            if (downloadedBefore != null && downloadedBefore) {
                StoreStickersDetailActivity.getDownloadFlags().remove(sticker.getFileMd5());
                StoreStickersDetailActivity.beginDownload(activity, new DownloadRequest(fileName, sticker.getZipUrl(),
                        sticker.getFileMd5(), sticker.getFileLength(), 0L, 0), true, true);
            } else {
                activity.downloadStickerById(StoreStickersDetailActivity.getStickerId(activity));
            }
        }
    }
}
