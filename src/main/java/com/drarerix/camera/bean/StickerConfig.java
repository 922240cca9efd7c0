/*
 * An eagerly created single instance that holds the recommended sticker items. The list starts
 * empty and the setter replaces it as a whole.
 */
package com.drarerix.camera.bean;

import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

public class StickerConfig {
    private static final StickerConfig CONFIG = new StickerConfig();

    private List<StoreItemBean> recommendStickers = new ArrayList<>();

    public static StickerConfig getConfig() {
        return CONFIG;
    }

    public List<StoreItemBean> getRecommendStickers() {
        return recommendStickers;
    }

    /**
     * The list is kept as given, so the caller's later changes to it show through
     * getRecommendStickers.
     */
    public void setRecommendStickers(List<StoreItemBean> recommendStickers) {
        this.recommendStickers = recommendStickers;
    }
}
