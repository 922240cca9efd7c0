/*
 * Connects the five views of a ShareActivity to its fields by id and releases them on unbind. Each
 * lookup throws if the id is missing or the view has another class. unbind throws on a second call
 * because it clears target before clearing the fields.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mTvSaveShare = Utils.findRequiredViewAsType(source, R.id.ib, "field 'mTvSaveShare'", TextView.class);
    target.shareVp = Utils.findRequiredViewAsType(source, R.id.id, "field 'shareVp'", LinearLayout.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.ic, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvBack'", ImageView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.gv, "field 'adLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.mTvSaveShare = null;
    target.shareVp = null;
    target.mIvTakePhoto = null;
    target.mIvBack = null;
    target.adLayout = null;
  }
}
