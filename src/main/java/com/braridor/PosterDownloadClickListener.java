/*
 * Handles taps on the use screen's download bar for the poster on the current page. It pauses that
 * poster while it is downloading, does nothing once it has finished, and otherwise starts a
 * download.
 */
package com.braridor;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class PosterDownloadClickListener extends ProgressBarClickListener {
    private final StorePosterUseDetailActivity activity;

    public PosterDownloadClickListener(StorePosterUseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DownLoadBottomProgressView view) {
        if (activity.posters == null || activity.posters.isEmpty()) {
            return;
        }
        StoreItemBean poster = activity.posters.get(activity.position);
        String fileName = poster.getType() + "/" + poster.getId() + ".zip";
        if (view.getStatus() == DownloadStatus.DOWNLOADING) {
            StorePosterUseDetailActivity.getDownloadManager(activity).pause(fileName);
        } else if (view.getStatus() != DownloadStatus.FINISH) {
            // A true flag for the poster's MD5 means a download finished earlier. In that case the
            // flag is cleared and a request is built directly from the poster's own URL, MD5 and
            // length. Without the flag, the poster is first requested by its id.
            Boolean downloadedBefore = (Boolean) StorePosterUseDetailActivity.getDownloadFlags().get(poster.getFileMd5());
            if (downloadedBefore != null && downloadedBefore) {
                StorePosterUseDetailActivity.getDownloadFlags().remove(poster.getFileMd5());
                StorePosterUseDetailActivity.beginDownload(activity, new DownloadRequest(fileName, poster.getZipUrl(),
                        poster.getFileMd5(), poster.getFileLength(), 0L, 0), true, true);
            } else {
                StorePosterUseDetailActivity.requestPosterDownload(activity, poster.getId());
            }
        }
    }
}
