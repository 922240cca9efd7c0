/*
 * Drives a download progress bar from DownloadCallback events for one DownloadRequest. It serves
 * either the poster detail list, which downloads its checked posters as a batch, or the
 * single-poster use screen; the constructor that ran sets exactly one activity field and so
 * chooses the mode. In list mode progress covers the whole batch, and each finish moves the
 * matching posters from the to-download list to the downloaded list. In both modes a finished
 * file's MD5 is marked true in that activity class's download flags.
 */
package com.braridor;

import android.widget.Toast;

import com.alice.beauty.camera.R;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import java.util.List;

public class PosterDownloadCallback extends DownloadCallback {
    private StorePosterDetailListActivity listActivity;
    private StorePosterUseDetailActivity useActivity;

    public PosterDownloadCallback(StorePosterDetailListActivity activity, DownloadRequest request) {
        super(request);
        this.listActivity = activity;
    }

    public PosterDownloadCallback(StorePosterUseDetailActivity activity, DownloadRequest request) {
        super(request);
        this.useActivity = activity;
    }

    /**
     * List mode always uses the bottom bar. Use mode returns its load button only when the page on
     * screen is the poster this request downloads, so events for other posters leave the UI alone.
     * The rebuilt type/id.zip name must match the file name the request was created with.
     */
    private DownLoadBottomProgressView bar() {
        if (listActivity != null) {
            return listActivity.mBottomProgressView;
        }
        StoreItemBean shown = useActivity.posters.get(useActivity.position);
        String fileName = shown.getType() + "/" + shown.getId() + ".zip";
        return fileName.equals(request.getFileName()) ? useActivity.mLoadButton : null;
    }

    @Override
    public void onStart() {
        DownLoadBottomProgressView bar = bar();
        if (bar != null) {
            bar.setStatus(DownloadStatus.DOWNLOADING);
        }
    }

    @Override
    public void onProgress(int percent) {
        DownLoadBottomProgressView bar = bar();
        if (bar == null) {
            return;
        }
        if (listActivity != null) {
            // Batch progress counts each finished file as 100, adds this file's percent and
            // divides by the checked count. For example, 1 done, 40 percent of the second and 3
            // checked gives (100+40)/3 = 46. The max(1, …) keeps an empty selection from dividing
            // by zero.
            int checked = Math.max(1, StorePosterDetailListActivity.getCheckedCount(listActivity));
            percent = (StorePosterDetailListActivity.getDownloadedCount(listActivity) * 100 + percent) / checked;
        }
        bar.setProgress(percent);
    }

    @Override
    public void onFinish() {
        if (listActivity != null) {
            StorePosterDetailListActivity.getDownloadFlags().put(request.getFileMd5(), true);
            List toDownload = StorePosterDetailListActivity.getToDownload(listActivity);
            for (Object item : toDownload.toArray()) {
                StoreItemBean poster = (StoreItemBean) item;
                if ((poster.getType() + "/" + poster.getId() + ".zip").equals(request.getFileName())) {
                    toDownload.remove(poster);
                    StorePosterDetailListActivity.getDownloaded(listActivity).add(poster);
                }
            }
            StorePosterDetailListActivity.incrementDownloaded(listActivity);
            int checked = StorePosterDetailListActivity.getCheckedCount(listActivity);
            int done = StorePosterDetailListActivity.getDownloadedCount(listActivity);
            // Once as many files have finished as were checked, the bar switches to FINISH;
            // otherwise it shows whole-file progress, for example 2 of 3 gives 66.
            if (done >= checked) {
                listActivity.mBottomProgressView.setStatus(DownloadStatus.FINISH);
            } else {
                listActivity.mBottomProgressView.setProgress(done * 100 / checked);
            }
            StorePosterDetailListActivity.refreshAdapterOf(listActivity);
        } else {
            StorePosterUseDetailActivity.getDownloadFlags().put(request.getFileMd5(), true);
            DownLoadBottomProgressView bar = bar();
            if (bar != null) {
                bar.setStatus(DownloadStatus.FINISH);
            }
        }
    }

    @Override
    public void onPause() {
        DownLoadBottomProgressView bar = bar();
        if (bar != null) {
            bar.setStatus(DownloadStatus.PAUSE);
        }
    }

    @Override
    public void onFailed(String message) {
        DownLoadBottomProgressView bar = bar();
        if (bar != null) {
            bar.setStatus(DownloadStatus.NOT_START);
        }
        if (listActivity != null) {
            StorePosterDetailListActivity.refreshCount(listActivity);
        }
        Toast.makeText(listActivity != null ? listActivity : useActivity, R.string.zsh, Toast.LENGTH_SHORT).show();
    }
}
