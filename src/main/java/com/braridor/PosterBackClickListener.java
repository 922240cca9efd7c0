/*
 * Click listener that passes a tap to the StorePosterDetailListActivity's onBackPressed, the same
 * path the system back key takes.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.activity.StorePosterDetailListActivity;

public class PosterBackClickListener implements View.OnClickListener {
    private final StorePosterDetailListActivity activity;

    public PosterBackClickListener(StorePosterDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
