/*
 * Butter Knife binding for StorePosterDetailListActivity: the constructor fills eleven view fields
 * from source and sets click listeners on two of them, the select button and the select-all row.
 * Those two views are also kept in the binding, so unbind can remove their listeners after it has
 * nulled the activity's fields. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.SelectClickListener;
import com.braridor.SelectAllClickListener;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

public class StorePosterDetailListActivity_ViewBinding implements Unbinder {
    private StorePosterDetailListActivity target;

    private View tvSelectView;
    private View allLayoutView;

    public StorePosterDetailListActivity_ViewBinding(StorePosterDetailListActivity target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
        target.mIvChange = Utils.findRequiredViewAsType(source, R.id.j0, "field 'mIvChange'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
        target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
        // The view is looked up once as a plain View and then cast to TextView for the field, so
        // one instance gets both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.j1, "field 'mTvSelect' and method 'onClickSelect'");
        target.mTvSelect = Utils.castView(view, R.id.j1, "field 'mTvSelect'", TextView.class);
        tvSelectView = view;
        // SelectClickListener receives both this binding and the activity.
        view.setOnClickListener(new SelectClickListener(this,target));
        target.mPosterSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.j2, "field 'mPosterSelectRecyclerView'", RecyclerView.class);
        target.mLLNameChange = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mLLNameChange'", LinearLayout.class);
        target.mPosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.j5, "field 'mPosterRecyclerView'", RecyclerView.class);
        target.mBottomProgressView = Utils.findRequiredViewAsType(source, R.id.j6, "field 'mBottomProgressView'", DownLoadBottomProgressView.class);
        // Same two-step lookup as the select button, here for the row that toggles select-all.
        View view2 = Utils.findRequiredView(source, R.id.j3, "field 'mLinearLayoutAll' and method 'onClickSelected'");
        target.mLinearLayoutAll = Utils.castView(view2, R.id.j3, "field 'mLinearLayoutAll'", LinearLayout.class);
        allLayoutView = view2;
        view2.setOnClickListener(new SelectAllClickListener(this,target));
        target.mImageViewSelected = Utils.findRequiredViewAsType(source, R.id.j4, "field 'mImageViewSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding is unbound at most once.
        StorePosterDetailListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mIvChange = null;
        target.mIvBack = null;
        target.mTvToolbarName = null;
        target.mTvSelect = null;
        target.mPosterSelectRecyclerView = null;
        target.mLLNameChange = null;
        target.mPosterRecyclerView = null;
        target.mBottomProgressView = null;
        target.mLinearLayoutAll = null;
        target.mImageViewSelected = null;

        // Listeners are removed through the views stored in the binding, since the activity's
        // fields were nulled just above.
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        allLayoutView.setOnClickListener(null);
        allLayoutView = null;
    }
}
