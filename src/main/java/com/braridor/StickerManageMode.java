/*
 * Modes of the sticker pack manager: delete a pack or move it to the top.
 */
package com.braridor;

public enum StickerManageMode {
    DELETE, MOVETOP
}
