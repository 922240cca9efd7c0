/*
 * Forwards a tap to the poster detail screen's share handler, with ButterKnife's debouncing
 * dropping repeat taps until the main thread has moved past the current one.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity_ViewBinding;

public class PosterShareClickListener extends DebouncingOnClickListener {
    private final StorePosterUseDetailActivity target;

    public PosterShareClickListener(StorePosterUseDetailActivity_ViewBinding binding, StorePosterUseDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onShareClick();
    }
}
