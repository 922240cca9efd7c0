/*
 * Keeps the feedback submit layout clickable only while the watched text is non-empty; the two
 * other TextWatcher hooks do nothing.
 */
package com.braridor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.drarerix.camera.widgets.setting.FeedBackActivity;

public class FeedbackContentWatcher implements TextWatcher {
    private final FeedBackActivity activity;

    public FeedbackContentWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing the field to an empty text turns submit off again.
        FeedBackActivity.getSubmitLayout(activity).setClickable(!TextUtils.isEmpty(s));
    }
}
