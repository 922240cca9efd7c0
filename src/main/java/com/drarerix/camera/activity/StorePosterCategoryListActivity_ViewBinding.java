/*
 * Butter Knife binding for StorePosterCategoryListActivity: it fills the state view, title and
 * grid fields from source and sets a CategoryBackClickListener on the back view. The back view is
 * kept in backView so that unbind can remove that listener after it has cleared the fields.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.CategoryBackClickListener;
import com.drarerix.camera.widgets.StateView;

public class StorePosterCategoryListActivity_ViewBinding implements Unbinder {
    private StorePosterCategoryListActivity target;

    private View backView;

    public StorePosterCategoryListActivity_ViewBinding(StorePosterCategoryListActivity target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
        target.mPosterTextView = Utils.findRequiredViewAsType(source, R.id.ix, "field 'mPosterTextView'", TextView.class);
        target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.iy, "field 'mPosterRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.gh, "method 'onClickBack'");
        // Held only so unbind can detach the click listener, since this view is not a field of the
        // activity.
        backView = view;
        view.setOnClickListener(new CategoryBackClickListener(this,target));
    }

    @Override
    public void unbind() {
        StorePosterCategoryListActivity target = this.target;
        // Calling unbind twice throws, because target is already null the second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mPosterTextView = null;
        target.mPosterRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
