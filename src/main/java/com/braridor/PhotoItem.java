package com.braridor;

/**
 * An entry of the result page's share list: a saved photo.
 */
public class PhotoItem {
    public final PhotoSource source;

    public PhotoItem(PhotoSource source) {
        this.source = source;
    }
}
