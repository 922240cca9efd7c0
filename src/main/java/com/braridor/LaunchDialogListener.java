package com.braridor;

import android.content.DialogInterface;

/**
 * The launch dialog's button: asks for the permission; the answer lets the launch go on.
 */
public class LaunchDialogListener implements DialogInterface.OnClickListener {
    private final BaseSplashActivity activity;

    public LaunchDialogListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestLaunchPermission();
    }
}
