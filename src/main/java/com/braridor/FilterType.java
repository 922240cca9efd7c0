package com.braridor;

/**
 * The filter kinds of the filter strip. FilterFactory maps each one to its ColorMatrix; NULL is the
 * original picture.
 */
public enum FilterType {
    NULL,
    WARM,
    COOL,
    SEPIA,
    MONO,
    VIVID,
    FADE
}
