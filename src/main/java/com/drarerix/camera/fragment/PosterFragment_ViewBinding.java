package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.ViewFinder;
import com.drarerix.camera.widgets.MyComplexLayout;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    target.mComplexLayout = ViewFinder.findRequiredViewAsType(source, R.id.ot, "field 'mComplexLayout'", MyComplexLayout.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.os, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosterFragment target = this.target;
    // Unbinding is one-shot: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplexLayout = null;
    target.mRecyclerView = null;
  }
}
