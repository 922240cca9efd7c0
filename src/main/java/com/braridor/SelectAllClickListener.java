/*
 * Forwards a tap to the poster list's onClickSelected handler, with ButterKnife's base class
 * dropping repeat taps until the main thread moves on.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity_ViewBinding;

public class SelectAllClickListener extends DebouncingOnClickListener {
    private final StorePosterDetailListActivity target;

    public SelectAllClickListener(StorePosterDetailListActivity_ViewBinding binding, StorePosterDetailListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickSelected();
    }
}
