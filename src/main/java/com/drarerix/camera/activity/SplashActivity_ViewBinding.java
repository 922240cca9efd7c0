/*
 * Connects the guide views of a SplashActivity and gives the two guide buttons click listeners,
 * keeping each button so unbind can detach its listener. unbind clears target first and throws on
 * a second call, then clears the view fields and removes both listeners.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.braridor.AcceptClickListener;
import com.braridor.DeclineClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Both buttons are kept here only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View viewDecline;

  private View viewAccept;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.hi, "field 'rlGuide'", RelativeLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.hk, "field 'topImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hl, "method 'onClick'");
    viewDecline = view;
    view.setOnClickListener(new DeclineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hn, "method 'onClick'");
    viewAccept = view;
    view.setOnClickListener(new AcceptClickListener(this, target));
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGuide = null;
    target.topImg = null;

    viewDecline.setOnClickListener(null);
    viewDecline = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
