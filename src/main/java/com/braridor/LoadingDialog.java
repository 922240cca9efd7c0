package com.braridor;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alice.beauty.camera.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog showing;

    LoadingDialog(Context context, String message, LoadingDialogListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ke, null);
        ((TextView) view.findViewById(R.id.rl)).setText(message);
        setContentView(view);
        if (listener != null) {
            setOnShowListener(listener);
            setOnDismissListener(listener);
        }
    }

    @Override
    public void show() {
        showing = this;
        super.show();
    }

    @Override
    public void dismiss() {
        if (showing == this) {
            showing = null;
        }
        super.dismiss();
    }

    public static void dismissShowing() {
        if (showing != null) {
            showing.dismiss();
        }
    }
}
