/*
 * Application subclass that stores itself as the static instance in onCreate and then initializes
 * StickerPaths with itself. Other code reaches the app context, a random per-run session id and
 * the chosen mask mode through that instance.
 */
package com.alice.beauty.camera;

import android.app.Application;
import android.content.Context;

import com.braridor.StickerPaths;

import java.util.Random;

public class Tyody extends Application {
    public static boolean isVip = false;
    private static Tyody instance;
    // one id for this run of the app
    private final int sessionId = new Random().nextInt(Integer.MAX_VALUE);
    private int sourceType;
    // chosen mask: 0 none, 1..19 MaskActivity's; starts at 1 like Settings' preview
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

    /**
     * Throws a NullPointerException if called before onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
