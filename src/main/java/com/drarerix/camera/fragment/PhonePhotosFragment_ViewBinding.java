/*
 * Links PhonePhotosFragment's recycler view field to the matching view in an inflated layout.
 * Unbind clears that field so the fragment no longer holds the view.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class PhonePhotosFragment_ViewBinding implements Unbinder {
  private PhonePhotosFragment target;

  public PhonePhotosFragment_ViewBinding(PhonePhotosFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.p0, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhonePhotosFragment target = this.target;
    // Unbind sets target to null on its first call, so a second call throws and each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
