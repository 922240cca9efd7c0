/*
 * Toggles the poster list's bottom download bar: a tap while downloading pauses the checked
 * downloads, otherwise it starts them if any poster is checked.
 */
package com.braridor;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class ProgressBarClickListener {
    private StorePosterDetailListActivity activity;

    /**
     * Leaves the activity unset; onClick needs the other constructor.
     */
    protected ProgressBarClickListener() {
    }

    public ProgressBarClickListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DownLoadBottomProgressView view) {
        if (view.getStatus() == DownloadStatus.DOWNLOADING) {
            StorePosterDetailListActivity.pauseCheckedDownloads(activity);
            view.setStatus(DownloadStatus.PAUSE);
        } else if (StorePosterDetailListActivity.getCheckedCount(activity) > 0) {
            StorePosterDetailListActivity.triggerDownloads(activity);
        }
    }
}
