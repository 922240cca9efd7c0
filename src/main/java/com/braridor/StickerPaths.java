/*
 * Holds two directory paths that init sets: the sticker directory from FilePathUtil and a save
 * folder under the external pictures directory. Both stay null until init runs.
 */
package com.braridor;

import android.content.Context;
import android.os.Environment;

import java.io.File;

// DownloadManager unpacks pack <id> into STICKER_DIR/<id>, its images in the folder <id> inside.
public class StickerPaths {
    public static String STICKER_DIR;

    public static String SAVE_DIR;

    public static void init(Context context) {
        STICKER_DIR = FilePathUtil.getTypeDir("sticker").getPath();
        SAVE_DIR = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "save";
    }
}
