package com.braridor;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import java.util.List;

/**
 * What DownloadManager tells about one download, on the main thread. Built with the sticker
 * strip it marks the strip's recommended pack; otherwise this base does nothing and the callbacks
 * of the screens extend it.
 */
public class DownloadCallback {
    protected final DownloadRequest request;

    private StickerHorizontalGroup group;

    protected DownloadCallback(DownloadRequest request) {
        this.request = request;
    }

    /**
     * For a recommended pack of the sticker strip: a finished download is flagged and its item
     * marked downloaded (2); a stopped or failed one goes back to 3.
     */
    public DownloadCallback(StickerHorizontalGroup group, DownloadRequest request) {
        this.request = request;
        this.group = group;
    }

    public void onStart() {
    }

    /**
     * Percent done, 0 to 100.
     */
    public void onProgress(int percent) {
    }

    public void onFinish() {
        if (group != null) {
            StickerHorizontalGroup.getDownloadFlags().put(request.getFileMd5(), true);
            setGroupItemState(2);
        }
    }

    public void onPause() {
        if (group != null) {
            setGroupItemState(3);
        }
    }

    public void onFailed(String message) {
        if (group != null) {
            setGroupItemState(3);
        }
    }

    private void setGroupItemState(int state) {
        List<StickerItem> items = group.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            StoreItemBean recommend = items.get(i).getRecommend();
            if (recommend != null && (recommend.getType() + "/" + recommend.getId() + ".zip").equals(request.getFileName())) {
                items.get(i).setDownloadState(state);
                group.adapter.notifyItemChanged(i);
            }
        }
    }
}
