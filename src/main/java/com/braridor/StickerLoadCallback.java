package com.braridor;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * Told by StickerLoader about a load of the downloaded sticker packs, on the main thread: the
 * shown list is about to be replaced (onReset), the packs (setStickers), the load is over
 * (onSelectionCleared).
 */
public interface StickerLoadCallback {
    void onReset();

    void setStickers(List<StickerItem> list);

    void onSelectionCleared();
}
