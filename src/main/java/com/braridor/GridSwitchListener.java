package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class GridSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public GridSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GridSettings.setEnabled(isChecked);
    }
}
