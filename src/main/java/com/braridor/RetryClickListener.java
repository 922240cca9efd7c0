package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.MallFragment;

/**
 * A tap on the store home's error state: loads again.
 */
public class RetryClickListener implements View.OnClickListener {
    private final MallFragment fragment;

    public RetryClickListener(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MallFragment.getPresenter(fragment).reload();
    }
}
