package com.alice.beauty.camera;

import android.app.Application;
import android.content.Context;

import com.braridor.StickerPaths;

import java.util.UUID;

/**
 * The application. isVip is the purchase flag: nothing in the program sets it.
 */
public class Tyody extends Application {
    public static boolean isVip = false;
    private static Tyody instance;
    private final String sessionId = UUID.randomUUID().toString();
    private int sourceType;
    /**
     * The chosen mask: 0 is none, 1..19 the masks of MaskActivity. Starts at 1, as Settings' preview.
     */
    private int mode = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StickerPaths.init(this);
    }

    public static Tyody getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * One id for the whole run of the app.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Where the photo being edited came from, as its host set it (CameraActivity: the camera or
     * the gallery); the result page gets it as its share type.
     */
    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
