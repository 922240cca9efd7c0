package com.braridor;

import android.content.Context;

public class LaunchDialogBuilder {
    private LaunchDialogListener listener;

    public LaunchDialogBuilder setListener(LaunchDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public LaunchDialog build(Context context) {
        return new LaunchDialog(context, listener);
    }
}
