package com.braridor;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

public class FontDownloadClickListener extends ProgressBarClickListener {
    private final StoreFontDetailActivity activity;

    public FontDownloadClickListener(StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DownLoadBottomProgressView view) {
        if (view.getStatus() == DownloadStatus.DOWNLOADING) {
            DownloadManager.getInstance().pause(StoreFontDetailActivity.getFileName(activity));
        } else if (view.getStatus() != DownloadStatus.FINISH) {
            StoreFontDetailActivity.beginDownload(activity);
        }
    }
}
