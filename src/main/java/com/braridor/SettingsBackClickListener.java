/*
 * Makes the settings screen's back control behave like the system back key by calling
 * onBackPressed.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.SettingsActivity;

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
