/*
 * Writes the switch's checked state straight into ShutterSettings, and the settings activity
 * passed to the constructor is not kept.
 */
package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShutterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public ShutterSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShutterSettings.getInstance().setEnabled(isChecked);
    }
}
