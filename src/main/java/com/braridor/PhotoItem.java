/*
 * Immutable wrapper that holds one PhotoSource in a public final field.
 */
package com.braridor;

public class PhotoItem {
    public final PhotoSource source;

    public PhotoItem(PhotoSource source) {
        this.source = source;
    }
}
