/*
 * Broadcast receiver tied to one SimplePosterActivity. It copies the intent's
 * SettingsReceiver.EXTRA_INDEX integer into the activity's mode field, and keeps the current mode
 * when that extra is absent.
 */
package com.braridor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.SimplePosterActivity;

public class PosterActionReceiver extends BroadcastReceiver {
    private final SimplePosterActivity activity;

    public PosterActionReceiver(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.mode = intent.getIntExtra(SettingsReceiver.EXTRA_INDEX, activity.mode);
    }
}
