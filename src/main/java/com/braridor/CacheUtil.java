/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively.
 */
package com.braridor;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CacheUtil {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null, and sizeOf counts null as 0 bytes.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file, so that file's length is used. A directory's
        // size is the sum of its children, for example two files of 1 KB and 3 KB give 4 KB.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void clear(File dir) {
        // Only the contents are removed: each child is emptied before its own delete so that
        // directories are empty when deleted, and the cache roots remain.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }
}
