/*
 * Saves the switch state under pref_key_camera_sound_effects. Unlike the other settings listeners,
 * it passes Tyody.getInstance() as the context rather than getAppContext().
 */
package com.braridor;

import android.widget.CompoundButton;

import com.alice.beauty.camera.Tyody;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public SoundSwitchListener(SettingsActivity activity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.putBoolean(Tyody.getInstance(), "pref_key_camera_sound_effects", isChecked);
    }
}
