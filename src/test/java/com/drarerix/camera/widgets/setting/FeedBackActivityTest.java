/*
 * Starts FeedBackActivity through Robolectric and checks three things: the submit view is
 * clickable only while the content field has text; submitting puts content and contact into an
 * ACTION_SEND intent inside a chooser and finishes the activity; and the back view also finishes
 * it.
 */
package com.drarerix.camera.widgets.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alice.beauty.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void submitNeedsContentAndSendsContentAndContact() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View submit = activity.findViewById(R.id.gs);
        EditText content = activity.findViewById(R.id.gn);
        // With no content typed, submit starts out not clickable.
        assertFalse(submit.isClickable());
        content.setText("x");
        assertTrue(submit.isClickable());
        // Clearing the text disables submit again, so the check runs on every text change, not
        // just the first.
        content.setText("");
        assertFalse(submit.isClickable());

        content.setText("Nice filters");
        ((EditText) activity.findViewById(R.id.gq)).setText("me@mail.example");
        submit.performClick();
        // getNextStartedActivity returns the recorded start, which is the chooser. The send intent
        // travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a failing run shows the whole body.
        assertTrue(text, text.contains("Nice filters") && text.contains("me@mail.example"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.gl).performClick();
        assertTrue(activity.isFinishing());
    }
}
