/*
 * Connects MallFragment's state view and RecyclerView to its layout, using ButterKnife. unbind
 * sets both fields to null and throws if called twice.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.StateView;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    /**
     * Each lookup throws if its id is missing or the view has the wrong type.
     */
    public MallFragment_ViewBinding(MallFragment target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.or, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mRecyclerView = null;
    }
}
