package com.braridor;

import com.alice.beauty.camera.Tyody;

import java.io.File;

/**
 * Where store files live, under the app's files dir: a download "<type>/<id>.zip" is kept as
 * files/store/<type>/<id>.zip and unpacked into files/store/<type>/<id>/, so stickers are read
 * from files/store/sticker, posters from files/store/poster and fonts from files/store/font.
 */
public class FilePathUtil {
    public static final String STORE_DIR = "store";

    public static File getStoreDir() {
        return new File(Tyody.getAppContext().getFilesDir(), STORE_DIR);
    }

    /**
     * The folder of one type, e.g. "sticker".
     */
    public static File getTypeDir(String type) {
        return new File(getStoreDir(), type);
    }

    /**
     * The local path of a download, e.g. "sticker/12.zip".
     */
    public static String getFilePath(String fileName) {
        return new File(getStoreDir(), fileName).getPath();
    }

    /**
     * The folder a downloaded zip is unpacked into: its path without ".zip".
     */
    public static File getUnzipDir(String filePath) {
        return new File(filePath.endsWith(".zip") ? filePath.substring(0, filePath.length() - 4) : filePath);
    }
}
