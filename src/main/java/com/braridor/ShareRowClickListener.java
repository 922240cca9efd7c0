/*
 * Click handler for a settings row that opens the system share chooser with a plain-text message
 * built from string resources and the app's package name.
 */
package com.braridor;

import android.content.Intent;
import android.view.View;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class ShareRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public ShareRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name is formatted into one string resource, and that result is formatted
        // into another, to make the shared text.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.x6,
                activity.getString(R.string.x7, activity.getPackageName())));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.x5)));
    }
}
