/*
 * Receives a sticker load result, and StickerLoader calls its three methods in the order they are
 * declared.
 */
package com.braridor;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

public interface StickerLoadCallback {
    void onReset();

    void setStickers(List<StickerItem> list);

    void onSelectionCleared();
}
