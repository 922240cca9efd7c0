/*
 * Binds the poster preview page's views: the constructor looks up four required views by id,
 * assigns them to the activity's fields, and gives the close and share views listener objects that
 * hold both this binder and the activity. unbind clears those fields and listeners.
 */
package com.drarerix.camera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.PosterCloseClickListener;
import com.braridor.PosterShareClickListener;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class StorePosterUseDetailActivity_ViewBinding implements Unbinder {
    private StorePosterUseDetailActivity target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View closeView;
    private View shareView;

    public StorePosterUseDetailActivity_ViewBinding(final StorePosterUseDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string is used in the error raised when the view is missing or has the wrong
        // type.
        target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.j7, "field 'mPagerContainer'", PagerContainer.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.j8, "field 'mViewPager'", ViewPager.class);
        target.mTextViewNum = Utils.findRequiredViewAsType(source, R.id.in, "field 'mTextViewNum'", TextView.class);
        target.mLoadButton = Utils.findRequiredViewAsType(source, R.id.j9, "field 'mLoadButton'", DownLoadBottomProgressView.class);
        view = Utils.findRequiredView(source, R.id.hl, "method 'onCloseClick'");
        closeView = view;
        // The listener receives both this binder and the activity.
        view.setOnClickListener(new PosterCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ir, "method 'onShareClick'");
        shareView = view;
        view.setOnClickListener(new PosterShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        StorePosterUseDetailActivity target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerContainer = null;
        target.mViewPager = null;
        target.mTextViewNum = null;
        target.mLoadButton = null;

        // Removes the listener so the view no longer holds this binder or the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
