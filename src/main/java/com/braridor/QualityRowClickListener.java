package com.braridor;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.setting.SettingsActivity;

/**
 * The quality row: offers high, medium and low (JPEG quality 100, 80, 60); the choice is kept
 * and the row's label follows.
 */
public class QualityRowClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    public QualityRowClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int[] qualities = {100, 80, 60};
        final int[] labels = {R.string.bn, R.string.bp, R.string.bo};
        CharSequence[] items = new CharSequence[labels.length];
        int checked = -1;
        int quality = QualitySettings.getQuality(activity);
        for (int i = 0; i < labels.length; i++) {
            items[i] = activity.getString(labels[i]);
            if (qualities[i] == quality) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QualitySettings.setQuality(activity, qualities[which]);
                        SettingsActivity.getQualityText(activity).setText(labels[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
