package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.ViewFinder;

/**
 * Binds the header's name and description views. Unbind sets them to null.
 */
public class StoreFontDetailAdapter$HeaderVH_ViewBinding implements Unbinder {
  private StoreFontDetailAdapter.HeaderVH target;

  public StoreFontDetailAdapter$HeaderVH_ViewBinding(StoreFontDetailAdapter.HeaderVH target,
      View source) {
    this.target = target;

    target.mTvFontName = ViewFinder.findRequiredViewAsType(source, R.id.tx, "field 'mTvFontName'", TextView.class);
    target.mTvFontDescribe = ViewFinder.findRequiredViewAsType(source, R.id.ty, "field 'mTvFontDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailAdapter.HeaderVH target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFontName = null;
    target.mTvFontDescribe = null;
  }
}
