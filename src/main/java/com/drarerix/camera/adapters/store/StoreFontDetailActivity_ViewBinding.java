/*
 * Connects StoreFontDetailActivity's view fields to views found by id in a source view, following
 * ButterKnife's Unbinder contract. The constructor looks up six required views, casts each to its
 * field's type and assigns it to the activity. unbind later nulls the same fields, so the activity
 * no longer holds those views.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;

public class StoreFontDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled in; set to null once unbind runs, which marks the binding as
   * spent.
   */
  private StoreFontDetailActivity target;

  public StoreFontDetailActivity_ViewBinding(StoreFontDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iu, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.in, "field 'mTvToolbarName'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.ir, "field 'mIvShare'", ImageView.class);
    target.mDownLoadBottomProgress = Utils.findRequiredViewAsType(source, R.id.is, "field 'mDownLoadBottomProgress'", DownLoadBottomProgressView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailActivity target = this.target;
    // A second unbind call finds target null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mIvShare = null;
    target.mDownLoadBottomProgress = null;
    target.mStateView = null;
  }
}
