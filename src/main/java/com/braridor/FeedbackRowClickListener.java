/*
 * Opens the feedback screen from the settings screen: a click starts FeedBackActivity with an
 * explicit intent that uses the settings activity as its context.
 */
package com.braridor;

import android.content.Intent;
import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class FeedbackRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public FeedbackRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }
}
