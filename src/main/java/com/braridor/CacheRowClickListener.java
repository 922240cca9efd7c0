/*
 * Clears the internal and external cache directories synchronously on the click thread, then sends
 * MSG_CACHE to the settings handler once clearing has returned.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class CacheRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public CacheRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CacheUtil.clearCache(activity);
        SettingsActivity.getHandler(activity).sendEmptyMessage(SettingsHandler.MSG_CACHE);
    }
}
