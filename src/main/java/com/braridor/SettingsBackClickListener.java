package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

/**
 * The settings' back button: does what back does there (opens the camera).
 */
public class SettingsBackClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
