/*
 * Mirrors each stage of a sticker download onto the detail activity's bottom progress bar. On
 * finish it marks the request's file MD5 as downloaded in the shared download flags, which
 * StickerDownloadClickListener reads later. On failure it resets the bar to not-started and shows
 * a toast.
 */
package com.braridor;

import android.widget.Toast;

import com.alice.beauty.camera.R;
import com.drarerix.camera.activity.StoreStickersDetailActivity;

public class StickerDownloadCallback extends DownloadCallback {
    private final StoreStickersDetailActivity activity;

    public StickerDownloadCallback(StoreStickersDetailActivity activity, DownloadRequest request) {
        super(request);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBarView.setStatus(DownloadStatus.DOWNLOADING);
    }

    @Override
    public void onProgress(int percent) {
        activity.progressBarView.setProgress(percent);
    }

    @Override
    public void onFinish() {
        StoreStickersDetailActivity.getDownloadFlags().put(request.getFileMd5(), true);
        activity.progressBarView.setStatus(DownloadStatus.FINISH);
    }

    @Override
    public void onPause() {
        activity.progressBarView.setStatus(DownloadStatus.PAUSE);
    }

    @Override
    public void onFailed(String message) {
        activity.progressBarView.setStatus(DownloadStatus.NOT_START);
        Toast.makeText(activity, R.string.zsh, Toast.LENGTH_SHORT).show();
    }
}
