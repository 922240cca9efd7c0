/*
 * Forwards each radio-group selection to SimplePosterActivity.showFragment with the checked button
 * id, so the activity decides which fragment to show.
 */
package com.braridor;

import android.widget.RadioGroup;

import com.drarerix.camera.activity.SimplePosterActivity;

public class TabChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final SimplePosterActivity activity;

    public TabChangeListener(SimplePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SimplePosterActivity.showFragment(activity, checkedId);
    }
}
