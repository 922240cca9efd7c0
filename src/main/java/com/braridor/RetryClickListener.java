/*
 * On tap, asks the mall fragment's presenter to reload its content.
 */
package com.braridor;

import android.view.View;

import com.drarerix.camera.fragment.MallFragment;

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
