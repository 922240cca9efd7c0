package com.braridor;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

/**
 * A tap on a DownLoadBottomProgressView. On the poster list: while downloading, pauses the
 * checked posters; otherwise, with posters checked, downloads them. The other screens' bars
 * extend this.
 */
public class ProgressBarClickListener {
    private StorePosterDetailListActivity activity;

    protected ProgressBarClickListener() {
    }

    public ProgressBarClickListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DownLoadBottomProgressView view) {
        if (view.getStatus() == DownloadStatus.DOWNLOADING) {
            StorePosterDetailListActivity.downloadSelected(activity);
            view.setStatus(DownloadStatus.PAUSE);
        } else if (StorePosterDetailListActivity.getCheckedCount(activity) > 0) {
            StorePosterDetailListActivity.triggerDownloads(activity);
        }
    }
}
