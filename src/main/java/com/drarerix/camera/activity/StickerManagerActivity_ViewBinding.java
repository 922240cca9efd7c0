/*
 * Butter Knife binding for StickerManagerActivity: the constructor looks up five views in source
 * by id and stores them in the activity's fields, and unbind clears them again. Each lookup fails
 * if its view is missing or has another type.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alice.beauty.camera.R;

public class StickerManagerActivity_ViewBinding implements Unbinder {
    private StickerManagerActivity target;

    public StickerManagerActivity_ViewBinding(StickerManagerActivity target, View source) {
        this.target = target;

        target.rvStickerManager = Utils.findRequiredViewAsType(source, R.id.im, "field 'rvStickerManager'", RecyclerView.class);
        target.rlStickerMange = Utils.findRequiredViewAsType(source, R.id.m5, "field 'rlStickerMange'", RelativeLayout.class);
        target.tvStickerManage = Utils.findRequiredViewAsType(source, R.id.m6, "field 'tvStickerManage'", TextView.class);
        target.tvToolbarName = Utils.findRequiredViewAsType(source, R.id.m4, "field 'tvToolbarName'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.gh, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickerManagerActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStickerManager = null;
        target.rlStickerMange = null;
        target.tvStickerManage = null;
        target.tvToolbarName = null;
        target.ivBack = null;
    }
}
