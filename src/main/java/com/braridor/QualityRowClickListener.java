/*
 * Shows a single-choice dialog of save quality levels, with the stored level checked, and saves
 * the one picked.
 */
package com.braridor;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

public class QualityRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public QualityRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // qualities and labels are parallel: entry i pairs a quality value with its label.
        int[] qualities = {100, 80, 60};
        int[] labels = {R.string.bn, R.string.bp, R.string.bo};
        CharSequence[] items = new CharSequence[labels.length];
        // Stays -1 when the stored value matches none of 100, 80 or 60, e.g. 90, and the dialog
        // then opens with nothing checked; a stored 80 checks entry 1.
        int checked = -1;
        int quality = QualitySettings.getQuality(activity);
        for (int i = 0; i < labels.length; i++) {
            items[i] = activity.getString(labels[i]);
            if (qualities[i] == quality) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    QualitySettings.setQuality(activity, qualities[which]);
                    SettingsActivity.getQualityText(activity).setText(labels[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
