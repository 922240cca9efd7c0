package com.braridor;

/**
 * How MagicImageView fits its picture into its bounds. The app passes only CENTER_INSIDE: the whole
 * picture is shown, scaled to fit and centred.
 */
public enum ImageScaleType {
    CENTER_INSIDE
}
