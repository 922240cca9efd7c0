package com.braridor;

import com.drarerix.camera.beans.StickerItem;

import java.util.List;

/**
 * Told by StickerLoader about a load of the downloaded sticker packs: it starts, it delivers the
 * packs (on the main thread), it ends.
 */
public interface StickerLoadCallback {
    void onStart();

    void setStickerData(List<StickerItem> data);

    void onFinish();
}
