/*
 * Assigns the header row holder's two text views, name and description, from its item view by id,
 * and clears them again on unbind.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class StoreFontDetailAdapter$HeaderVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private StoreFontDetailAdapter.HeaderVH target;

  public StoreFontDetailAdapter$HeaderVH_ViewBinding(StoreFontDetailAdapter.HeaderVH target,
      View source) {
    this.target = target;

    target.mTvFontName = Utils.findRequiredViewAsType(source, R.id.tx, "field 'mTvFontName'", TextView.class);
    target.mTvFontDescribe = Utils.findRequiredViewAsType(source, R.id.ty, "field 'mTvFontDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailAdapter.HeaderVH target = this.target;
    // Guards against unbinding twice; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFontName = null;
    target.mTvFontDescribe = null;
  }
}
