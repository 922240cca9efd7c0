/*
 * A plain Dialog built with a given context and theme resource.
 */
package com.braridor;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
