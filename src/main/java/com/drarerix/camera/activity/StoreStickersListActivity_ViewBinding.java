/*
 * Binds the sticker list page's views: the constructor assigns the state view and the grid and
 * gives the back view a listener holding both this binder and the activity. unbind reverses all of
 * it.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.StickerListBackClickListener;
import com.drarerix.camera.widgets.StateView;

public class StoreStickersListActivity_ViewBinding implements Unbinder {
    private StoreStickersListActivity target;

    private View backView;

    public StoreStickersListActivity_ViewBinding(final StoreStickersListActivity target,
                                                 View source) {
        this.target = target;

        View view;
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
        target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.j_, "field 'mStickersRecyclerView'", RecyclerView.class);
        // The quoted method name appears in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.gh, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new StickerListBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        StoreStickersListActivity target = this.target;
        // A repeated unbind fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mStickersRecyclerView = null;

        // Removes the listener so the view no longer holds this binder or the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
