/*
 * Wraps a Uri so it can serve as a cache key; equality and hash come only from the Uri, so keys
 * built from equal Uris find the same entry.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

final class ImageUriKey {
    final Uri uri;

    ImageUriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageUriKey && uri.equals(((ImageUriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
