package com.braridor;

/**
 * The special entries of the sticker strip: the store, the common (no sticker) entry, a
 * recommended pack not yet downloaded, and the sticker manager. A sticker of a downloaded pack has
 * none of them.
 */
public enum StickerSelectType {
    STORE,
    COMMON,
    RECOMMEND,
    SETTINGS
}
