package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public LocationSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocationSettings.setEnabled(isChecked);
    }
}
