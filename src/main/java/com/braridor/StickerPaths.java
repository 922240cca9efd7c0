package com.braridor;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where stickers and saved photos are, set when the app starts. A sticker pack downloaded from the
 * store ("sticker/<id>.zip") is unpacked by DownloadManager into STICKER_DIR/<id>, its images in the
 * folder <id> inside. Edited photos are saved in SAVE_DIR (in the app's own pictures folder) as
 * "<name>.jpg".
 */
public class StickerPaths {
    public static String STICKER_DIR;

    public static String SAVE_DIR;

    public static void init(Context context) {
        STICKER_DIR = FilePathUtil.getTypeDir("sticker").getPath();
        SAVE_DIR = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "save";
    }
}
