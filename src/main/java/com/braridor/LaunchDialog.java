package com.braridor;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.alice.beauty.camera.R;

public class LaunchDialog extends AlertDialog {

    public LaunchDialog(Context context, LaunchDialogListener listener) {
        super(context);
        setTitle(R.string.x0);
        setMessage(context.getString(R.string.x1));
        setButton(BUTTON_POSITIVE, context.getString(R.string.x2), listener);
    }
}
