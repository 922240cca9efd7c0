/*
 * On click, opens the URI held in string resource x4 with an ACTION_VIEW intent started from the
 * settings activity. startActivity throws if no app can handle the intent.
 */
package com.braridor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class TermsRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public TermsRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.x4))));
    }
}
