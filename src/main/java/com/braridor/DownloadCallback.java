/*
 * Callback for a download run by DownloadManager. onStart is called from DownloadManager.download
 * and the other methods through StorePresenter.onMain. The base methods do nothing unless a
 * StickerHorizontalGroup was given. In that case a finish records the file's md5 in the group's
 * download flags and marks the matching strip item FINISH, while a pause or failure marks it
 * PAUSE.
 */
package com.braridor;

import com.drarerix.camera.beans.StickerItem;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StickerHorizontalGroup;

import java.util.List;

public class DownloadCallback {
    protected final DownloadRequest request;

    private StickerHorizontalGroup group;

    /**
     * For subclasses that handle the events themselves; group stays null, so every base method
     * does nothing.
     */
    protected DownloadCallback(DownloadRequest request) {
        this.request = request;
    }

    // for a recommended pack of the sticker strip: its item goes to FINISH or back to PAUSE
    public DownloadCallback(StickerHorizontalGroup group, DownloadRequest request) {
        this.request = request;
        this.group = group;
    }

    public void onStart() {
    }

    public void onProgress(int percent) {
    }

    public void onFinish() {
        if (group != null) {
            StickerHorizontalGroup.getDownloadFlags().put(request.getFileMd5(), true);
            setGroupItemState(DownloadStatus.FINISH);
        }
    }

    public void onPause() {
        if (group != null) {
            setGroupItemState(DownloadStatus.PAUSE);
        }
    }

    public void onFailed(String message) {
        if (group != null) {
            setGroupItemState(DownloadStatus.PAUSE);
        }
    }

    private void setGroupItemState(int state) {
        List<StickerItem> items = group.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            StoreItemBean recommend = items.get(i).getRecommend();
            // An item matches when its recommended pack's type, a slash, its id and ".zip" equal
            // the request's file name; type 1 with id 42 gives "1/42.zip". Every matching item is
            // updated and redrawn.
            if (recommend != null && (recommend.getType() + "/" + recommend.getId() + ".zip").equals(request.getFileName())) {
                items.get(i).setDownloadState(state);
                group.adapter.notifyItemChanged(i);
            }
        }
    }
}
