/*
 * Creates AppDialog instances using a context and theme fixed at construction.
 */
package com.braridor;

import android.content.Context;

import com.alice.beauty.camera.R;

public class AppDialogBuilder {
    private final Context context;
    private final int themeResId;

    public AppDialogBuilder(Context context) {
        // The one-argument form falls back to a fixed default theme, which every dialog it creates
        // then shares.
        this(context, R.style.l8);
    }

    public AppDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AppDialog create() {
        return new AppDialog(context, themeResId);
    }
}
