/*
 * Enum of four constants with no fields or behavior of its own.
 */
package com.braridor;

public enum StickerSelectType {
    STORE,
    COMMON,
    RECOMMEND,
    SETTINGS
}
