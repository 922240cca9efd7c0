/*
 * Looks up the single rounded image view inside an image row's item view and assigns it to the
 * ImageVH holder; unbind clears that field and the stored holder.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.drarerix.camera.widgets.RoundCornerImageView;

public class StoreFontDetailAdapter$ImageVH_ViewBinding implements Unbinder {
  private StoreFontDetailAdapter.ImageVH target;

  public StoreFontDetailAdapter$ImageVH_ViewBinding(StoreFontDetailAdapter.ImageVH target,
      View source) {
    this.target = target;

    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.tz, "field 'mCornerImageView'", RoundCornerImageView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailAdapter.ImageVH target = this.target;
    // Calling unbind a second time throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
  }
}
