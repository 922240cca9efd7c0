package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class HdrSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public HdrSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HdrSettings.setEnabled(isChecked);
    }
}
