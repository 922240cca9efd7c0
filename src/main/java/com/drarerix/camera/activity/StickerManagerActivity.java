/*
 * Shows a list of stickers in a vertical RecyclerView and lets the user switch the list between
 * the DELETE and MOVETOP modes from a toolbar button. onCreate binds the views and wires the back
 * and mode buttons to onClick. It then builds the adapter and hands a StickerLoadTask to
 * ResourceUtil.execute. The current mode is kept in the adapter, not the activity, and other
 * classes reach the private adapter through the static getAdapter.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseActivity;
import com.braridor.StickerLoadTask;
import com.braridor.StickerManageMode;
import com.braridor.StickerManagerAdapter;
import com.braridor.ResourceUtil;

public class StickerManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im)
    RecyclerView rvStickerManager;
    @BindView(R.id.m5)
    RelativeLayout rlStickerMange;
    @BindView(R.id.m6)
    TextView tvStickerManage;
    @BindView(R.id.m4)
    TextView tvToolbarName;
    @BindView(R.id.gh)
    ImageView ivBack;
    private StickerManagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        // Butter Knife fills the view fields here, so no view may be touched before this call.
        ButterKnife.bind(this);
        tvToolbarName.setText(getResources().getText(R.string.be));
        rlStickerMange.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // Runs before loadStickers, so the adapter field is already set when the load task is
        // handed off.
        setupRecyclerView();
        loadStickers();
    }

    private void setupRecyclerView() {
        adapter = new StickerManagerAdapter(getApplication());
        rvStickerManager.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        rvStickerManager.setAdapter(adapter);
    }

    /**
     * Opens this screen for a result, so the caller's onActivityResult receives requestCode when
     * the screen closes.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, StickerManagerActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The label is picked from the mode before the switch. From DELETE it shows R.string.hr and
     * moves to MOVETOP. From MOVETOP, or any other mode, it shows R.string.hs and moves to DELETE.
     * Nothing happens while the adapter is null.
     */
    private void toggleDeleteMode() {
        if (adapter != null) {
            StickerManageMode currentMode = adapter.getMode();
            String text;
            if (currentMode == StickerManageMode.DELETE) {
                text = getString(R.string.hr);
            } else {
                text = getString(R.string.hs);
            }
            tvStickerManage.setText(text);
            StickerManageMode mode;
            if (currentMode == StickerManageMode.DELETE) {
                mode = StickerManageMode.MOVETOP;
            } else {
                mode = StickerManageMode.DELETE;
            }
            adapter.setMode(mode);
        }
    }

    private void loadStickers() {
        ResourceUtil.execute(new StickerLoadTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gh:
                finish();
                break;
            case R.id.m5:
                toggleDeleteMode();
                break;
            default:
                break;
        }

    }

    /**
     * Gives code outside the class the private adapter; it is null until setupRecyclerView has
     * run.
     */
    public static StickerManagerAdapter getAdapter(StickerManagerActivity activity) {
        return activity.adapter;
    }
}
