/*
 * Saves each change to the bound switch's checked state through SizeSettings, and the
 * constructor's activity argument is ignored.
 */
package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SizeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public SizeSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SizeSettings.setEnabled(isChecked);
    }
}
