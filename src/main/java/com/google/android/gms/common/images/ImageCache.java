/*
 * An LruCache of bitmaps keyed by ImageUriKey, where each entry's weight is its bitmap's byte
 * count rather than 1. Removals are passed through to LruCache with the key and values cast to
 * those types.
 */
package com.google.android.gms.common.images;

import android.graphics.Bitmap;

import android.util.LruCache;

final class ImageCache extends LruCache
{
    @Override
    protected final void entryRemoved(final boolean evicted, final Object key, final Object oldValue, final Object newValue) {
        // Keys must be ImageUriKey and values Bitmap, or these casts throw ClassCastException.
        super.entryRemoved(evicted, (ImageUriKey)key, (Bitmap)oldValue, (Bitmap)newValue);
    }

    // Entries are weighed by the bitmap's size in bytes.
    @Override
    protected final int sizeOf(final Object key, final Object value) {
        final Bitmap bitmap = (Bitmap)value;
        // Counts any row padding: 100 rows of 400 bytes weigh 40000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    protected ImageCache() {
        super(0);
    }
}
