/*
 * Closes the font store list or detail screen by finishing its activity. The two constructors only
 * limit which activities can be passed in.
 */
package com.braridor;

import android.view.View;

import android.app.Activity;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(StoreFontListActivity activity) {
        this.activity = activity;
    }

    public BackClickListener(StoreFontDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
