package com.braridor;

import android.widget.CompoundButton;

import com.drarerix.camera.widgets.setting.SettingsActivity;

public class MirrorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public MirrorSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MirrorSettings.setEnabled(isChecked);
    }
}
