/*
 * Binds the sticker detail page's views: the constructor assigns five required views to the
 * activity's fields and gives the back view a listener that holds both this binder and the
 * activity. unbind clears the fields and the listener.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.StickerDetailBackClickListener;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

public class StoreStickersDetailActivity_ViewBinding implements Unbinder {
    private StoreStickersDetailActivity target;

    /**
     * Kept so that unbind can remove the back click listener.
     */
    private View backView;

    public StoreStickersDetailActivity_ViewBinding(final StoreStickersDetailActivity target,
                                                   View source) {
        this.target = target;

        View view;
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
        target.mStickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.ja, "field 'mStickersRecyclerView'", RecyclerView.class);
        target.mToolBarTextView = Utils.findRequiredViewAsType(source, R.id.in, "field 'mToolBarTextView'", TextView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.is, "field 'progressBarView'", DownLoadBottomProgressView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ir, "field 'mIvShare'", ImageView.class);
        // The quoted method name appears in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.gh, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new StickerDetailBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        StoreStickersDetailActivity target = this.target;
        // A repeated unbind fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mStickersRecyclerView = null;
        target.mToolBarTextView = null;
        target.progressBarView = null;
        target.mIvShare = null;

        // Removes the listener so the view no longer references this binder or the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
