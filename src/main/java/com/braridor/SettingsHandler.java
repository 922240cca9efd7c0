/*
 * Applies settings updates on the main thread: MSG_MASK promotes the staged mask index to the
 * default and shows its icon in the preview, and MSG_CACHE refreshes the cache size text.
 */
package com.braridor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsHandler extends Handler {
    public static final int MSG_MASK = 0;
    public static final int MSG_CACHE = 1;
    private final SettingsActivity activity;

    public SettingsHandler(SettingsActivity activity) {
        // Bound to the main looper, so views may be touched whichever thread sends the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_MASK:
                SettingsActivity.setDefaultIndex(SettingsActivity.getStagedIndex());
                SettingsActivity.getPreviewImage(activity).setBackgroundResource(
                        SettingsActivity.getIconResIds(activity)[SettingsActivity.getDefaultIndex()]);
                break;
            case MSG_CACHE:
                SettingsActivity.getCacheText(activity).setText(CacheUtil.getCacheSize(activity));
                break;
            default:
                break;
        }
    }
}
