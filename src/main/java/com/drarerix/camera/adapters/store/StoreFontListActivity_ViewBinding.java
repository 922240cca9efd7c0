/*
 * Binds the font list screen's back button, state view and recycler view from a source view by id,
 * each required and cast to its field's type, and nulls those three fields again when unbind is
 * called.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.StateView;

public class StoreFontListActivity_ViewBinding implements Unbinder {
  /**
   * Null once the bindings are cleared.
   */
  private StoreFontListActivity target;

  public StoreFontListActivity_ViewBinding(StoreFontListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.io, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iw, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFontListActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
