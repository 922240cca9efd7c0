package com.braridor;

/**
 * What a tap on a pack's button does in the sticker manager.
 */
public enum StickerManageMode {
    DELETE, MOVETOP
}
