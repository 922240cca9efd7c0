/*
 * Switch listener that writes each checked change straight to WatermarkSettings, so the stored
 * preference follows the switch with no separate save step.
 */
package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class WatermarkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public WatermarkSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WatermarkSettings.setEnabled(isChecked);
    }
}
