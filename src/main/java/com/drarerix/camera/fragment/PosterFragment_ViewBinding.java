/*
 * Finds PosterFragment's complex layout and recycler view in an inflated view and assigns them to
 * the fragment's fields; the lookup throws if either view is missing. Unbind sets both fields back
 * to null.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.MyComplexLayout;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    target.mComplexLayout = Utils.findRequiredViewAsType(source, R.id.ot, "field 'mComplexLayout'", MyComplexLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.os, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosterFragment target = this.target;
    // Target is cleared on the first call, so unbinding twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplexLayout = null;
    target.mRecyclerView = null;
  }
}
