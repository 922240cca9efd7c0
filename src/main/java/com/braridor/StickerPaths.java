package com.braridor;

import android.os.Environment;

import com.alice.beauty.camera.Tyody;

import java.io.File;

/**
 * Where stickers and saved photos are. A sticker pack downloaded from the store ("sticker/<id>.zip")
 * is unpacked by DownloadManager into STICKER_DIR/<id>, its images in the folder <id> inside.
 * Edited photos are saved in SAVE_DIR (in the app's own pictures folder) as "<name>.jpg".
 */
public class StickerPaths {
    public static final String STICKER_DIR = FilePathUtil.getTypeDir("sticker").getPath();

    public static final String SAVE_DIR = Tyody.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + File.separator + "save";
}
