package com.braridor;

import android.content.DialogInterface;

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
