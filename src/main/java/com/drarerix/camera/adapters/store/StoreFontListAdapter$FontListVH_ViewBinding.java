/*
 * Finds the font thumbnail image view inside a font list row and assigns it to the FontListVH
 * holder; unbind releases it.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class StoreFontListAdapter$FontListVH_ViewBinding implements Unbinder {
  /**
   * Holder whose field is set; null after unbind.
   */
  private StoreFontListAdapter.FontListVH target;

  public StoreFontListAdapter$FontListVH_ViewBinding(StoreFontListAdapter.FontListVH target,
      View source) {
    this.target = target;

    target.mIvFont = Utils.findRequiredViewAsType(source, R.id.fr, "field 'mIvFont'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreFontListAdapter.FontListVH target = this.target;
    // A repeat unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFont = null;
  }
}
