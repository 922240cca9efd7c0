/*
 * Finishes the FeedBackActivity on click; nothing entered in its fields is kept or submitted on
 * this path.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackBackClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    public FeedbackBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
