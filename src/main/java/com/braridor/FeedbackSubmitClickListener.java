/*
 * On submit, copies the current text of the content and contact fields into the activity's shared
 * feedback object, then passes that object to the activity's presenter. The fields are read at tap
 * time.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackSubmitClickListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    public FeedbackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.feedback.setContent(FeedBackActivity.getContentEdit(activity).getText().toString());
        activity.feedback.setContact(FeedBackActivity.getContactEdit(activity).getText().toString());
        FeedBackActivity.getPresenter(activity).submit(activity.feedback);
    }
}
