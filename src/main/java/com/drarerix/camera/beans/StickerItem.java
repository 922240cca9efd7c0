/*
 * A mutable sticker entry: select type, an optional recommended store item, name, path, resource
 * id, numeric id and download state, each with a getter and setter.
 */
package com.drarerix.camera.beans;

import com.braridor.DownloadStatus;
import com.braridor.StickerSelectType;
import com.drarerix.camera.beans.store.StoreItemBean;

public class StickerItem {
    private StickerSelectType stickerSelectType;
    private StoreItemBean recommend;
    private String name;
    private String path;
    private int res;
    private int id;
    /**
     * New items start in DownloadStatus.PAUSE until setDownloadState changes it.
     */
    private int downloadState = DownloadStatus.PAUSE;
    /**
     * Read through isHasDownload; this class never assigns it after the default false.
     */
    private boolean hasDownload;

    public StickerSelectType getStickerSelectType() {
        return stickerSelectType;
    }

    public void setStickerSelectType(StickerSelectType stickerSelectType) {
        this.stickerSelectType = stickerSelectType;
    }

    public StoreItemBean getRecommend() {
        return recommend;
    }

    public void setRecommend(StoreItemBean recommend) {
        this.recommend = recommend;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }
}
