package com.braridor;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's plain dialog (no title, no frame): the callers show it, then give it its content view.
 * Built by AppDialogBuilder.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
