/*
 * Takes a mask index from a broadcast, stages it on SettingsActivity and asks SettingsHandler to
 * apply it.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SettingsReceiver extends BroadcastReceiver {
    public static final String EXTRA_INDEX = "index";
    private final SettingsActivity activity;

    public SettingsReceiver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the "index" extra the current default is staged, so the preview stays as it is.
        SettingsActivity.setStagedIndex(intent.getIntExtra(EXTRA_INDEX, SettingsActivity.getDefaultIndex()));
        SettingsActivity.getHandler(activity).sendEmptyMessage(SettingsHandler.MSG_MASK);
    }
}
