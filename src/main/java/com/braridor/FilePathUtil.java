/*
 * Resolves store locations inside the app's private files directory for downloaded archives.
 */
package com.braridor;

import com.alice.beauty.camera.Tyody;

import java.io.File;

// files/store/<type>/<id>.zip, unpacked into files/store/<type>/<id>/
public class FilePathUtil {
    public static final String STORE_DIR = "store";

    public static File getStoreDir() {
        return new File(Tyody.getAppContext().getFilesDir(), STORE_DIR);
    }

    public static File getTypeDir(String type) {
        return new File(getStoreDir(), type);
    }

    public static String getFilePath(String fileName) {
        return new File(getStoreDir(), fileName).getPath();
    }

    /**
     * Drops a trailing .zip, so .../store/a/7.zip gives .../store/a/7; any other path is used
     * unchanged.
     */
    public static File getUnzipDir(String filePath) {
        return new File(filePath.endsWith(".zip") ? filePath.substring(0, filePath.length() - 4) : filePath);
    }
}
