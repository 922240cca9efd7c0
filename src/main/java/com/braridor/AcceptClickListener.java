/*
 * Debounced click handler for the splash screen. Each click that DebouncingOnClickListener lets
 * through is forwarded, with its view, to SplashActivity.onClick.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.SplashActivity_ViewBinding;

public class AcceptClickListener extends DebouncingOnClickListener {
    private final SplashActivity target;

    public AcceptClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
