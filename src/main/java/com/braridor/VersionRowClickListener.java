/*
 * Click listener for a settings row that shows a short toast: string R.string.x8 formatted with
 * the app's version name from VersionUtil.
 */
package com.braridor;

import android.view.View;
import android.widget.Toast;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class VersionRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    /**
     * The activity serves as both the toast context and the source of the string.
     */
    public VersionRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, activity.getString(R.string.x8, VersionUtil.getVersionName(activity)),
                Toast.LENGTH_SHORT).show();
    }
}
