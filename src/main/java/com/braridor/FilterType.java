/*
 * Filters offered to the user; NULL means no color change in FilterFactory.
 */
package com.braridor;

public enum FilterType {
    NULL,
    WARM,
    COOL,
    SEPIA,
    MONO,
    VIVID,
    FADE
}
