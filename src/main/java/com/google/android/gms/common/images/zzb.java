package com.google.android.gms.common.images;

import android.net.Uri;

final class zzb {
    final Uri uri;

    zzb(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof zzb && uri.equals(((zzb) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
