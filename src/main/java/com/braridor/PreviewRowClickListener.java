/*
 * Opens MaskActivity from the settings screen when this row is tapped, with no extras in the
 * intent.
 */
package com.braridor;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.MaskActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class PreviewRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public PreviewRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MaskActivity.class));
    }
}
