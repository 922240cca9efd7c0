package com.braridor;

/**
 * The editing functions: the editors, their bars and OverlayView switch on it. The camera puts its
 * OverlayView in MODE_FUNCTION_STICKER.
 */
public enum FunctionMode {
    MODE_FUNCTION_FILTER,
    MODE_FUNCTION_STICKER,
    MODE_FUNCTION_GRAFFITI,
    MODE_FUNCTION_TEXT,
    MODE_FUNCTION_EDIT
}
