/*
 * Connects PhoneAlbumsFragment's RecyclerView to its layout, using ButterKnife. unbind sets that
 * field to null and can run only once.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class PhoneAlbumsFragment_ViewBinding implements Unbinder {
    private PhoneAlbumsFragment target;

    /**
     * Throws if the id is missing or the view is not a RecyclerView.
     */
    public PhoneAlbumsFragment_ViewBinding(PhoneAlbumsFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.p0, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhoneAlbumsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
