package com.braridor;

import android.widget.Toast;

import com.alice.beauty.camera.R;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

public class FontDownloadCallback extends DownloadCallback {
    private final StoreFontDetailActivity activity;

    public FontDownloadCallback(StoreFontDetailActivity activity, DownloadRequest request) {
        super(request);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.mDownLoadBottomProgress.setStatus(DownloadStatus.DOWNLOADING);
    }

    @Override
    public void onProgress(int percent) {
        activity.mDownLoadBottomProgress.setProgress(percent);
    }

    @Override
    public void onFinish() {
        activity.mDownLoadBottomProgress.setStatus(DownloadStatus.FINISH);
    }

    @Override
    public void onPause() {
        activity.mDownLoadBottomProgress.setStatus(DownloadStatus.PAUSE);
    }

    @Override
    public void onFailed(String message) {
        activity.mDownLoadBottomProgress.setStatus(DownloadStatus.NOT_START);
        Toast.makeText(activity, R.string.zsh, Toast.LENGTH_SHORT).show();
    }
}
