/*
 * Debounced back button for the poster category list. DebouncingOnClickListener filters rapid
 * repeat taps, and each tap that gets through calls onClickBack on the target activity.
 */
package com.braridor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity_ViewBinding;

public class CategoryBackClickListener extends DebouncingOnClickListener {
    private final StorePosterCategoryListActivity target;

    public CategoryBackClickListener(StorePosterCategoryListActivity_ViewBinding binding, StorePosterCategoryListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickBack();
    }
}
