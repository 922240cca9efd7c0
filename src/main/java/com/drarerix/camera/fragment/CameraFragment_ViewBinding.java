/*
 * Connects CameraFragment's four view fields to the views in its layout, using ButterKnife. The
 * constructor looks each one up by id and type. unbind sets them back to null and can run only
 * once per binding.
 */
package com.drarerix.camera.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;
import com.seu.magicfilter.widget.MagicCameraView;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.OverlayView;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    /**
     * findRequiredViewAsType throws if an id is absent or its view is not of the given class. The
     * quoted field name appears in that error.
     */
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.mMagicCameraView = Utils.findRequiredViewAsType(source, R.id.on, "field 'mMagicCameraView'", MagicCameraView.class);
        target.mFocusView = Utils.findRequiredViewAsType(source, R.id.oo, "field 'mFocusView'", FocusView.class);
        target.mCameraBottomBar = Utils.findRequiredViewAsType(source, R.id.oq, "field 'mCameraBottomBar'", CameraBottomBar.class);
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.op, "field 'overlayView'", OverlayView.class);
    }

    @Override
    public void unbind() {
        CameraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicCameraView = null;
        target.mFocusView = null;
        target.mCameraBottomBar = null;
        target.overlayView = null;
    }
}
