/*
 * Sends feedback by starting a chooser for a plain-text ACTION_SEND intent, then closes the
 * feedback screen.
 */
package com.braridor;

import android.content.Intent;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.AppEntity;
import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackPresenter {
    private final FeedBackActivity activity;

    public FeedbackPresenter(FeedBackActivity activity) {
        this.activity = activity;
    }

    public void submit(AppEntity.Feedback feedback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.x9));
        // The body formats string xa with the content as the first argument and the contact as the
        // second.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.xa, feedback.getContent(), feedback.getContact()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.x9)));
        // Finishing here means the feedback screen is gone once the chosen app returns.
        activity.finish();
    }
}
