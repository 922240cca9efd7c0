package com.braridor;

import android.content.Context;

public class LoadingDialogBuilder {
    private LoadingDialogListener listener;
    private String message;

    public LoadingDialogBuilder setListener(LoadingDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public LoadingDialog build(Context context) {
        return new LoadingDialog(context, message, listener);
    }
}
