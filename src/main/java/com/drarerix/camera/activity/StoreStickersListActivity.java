/*
 * Fetches the sticker pack list from the store API and shows it in a three-column grid with
 * loading, content and error states. onCreate reads StartFrom, attaches the presenter, wires the
 * adapter and item click listener, then sends the request. Results come back through the
 * RequestCallback methods.
 */
package com.drarerix.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.braridor.Analytics;
import com.braridor.BaseActivity;
import com.braridor.StickerItemClickListener;
import com.braridor.StickerListAdapter;
import com.braridor.StorePresenter;
import com.braridor.JsonUtil;
import com.braridor.RequestCallback;
import com.braridor.ViewState;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

public class StoreStickersListActivity extends BaseActivity
        implements RequestCallback {
    private StickerListAdapter adapter;
    StorePresenter presenter = new StorePresenter();
    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.j_)
    RecyclerView mStickersRecyclerView;
    private List<StoreItemBean> stickers = new ArrayList<>();
    /**
     * Defaults to 13 and is overwritten from the intent; the item click listener reads it through
     * getStartFrom.
     */
    private int startFrom = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        if (getIntent() != null) {
            startFrom = getIntent().getIntExtra("StartFrom", 13);
        }
        // Views are bound only after setContentView, so the fields are null until this call.
        ButterKnife.bind(this);
        // The presenter is attached before the request below so that it has a callback target.
        presenter.attachView(this);

        adapter = new StickerListAdapter(this);
        mStickersRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mStickersRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StickerItemClickListener(this));
        presenter.request("https://api.sticker-store.example/api/stickerlist");

        Analytics.getInstance().logEvent("store_sticker_list", "");
    }

    @Override
    public void onRequestStart() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void onRequestFinish() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onRequestSuccess(String source) {
        mStateView.setState(ViewState.CONTENT);
        // Replaces the list wholesale with the parsed response before passing it to the adapter.
        stickers = JsonUtil.parseList(source, StoreItemBean.class);
        adapter.setData(stickers);
    }

    @Override
    public void onRequestError(String errorMessage) {
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy.
        presenter.detachView();
    }

    @OnClick(R.id.gh)
    public void onClickBack() {
        onBackPressed();
    }

    public static void launch(Context context, int startFrom) {
        Intent intent = new Intent(context, StoreStickersListActivity.class);
        intent.putExtra("StartFrom", startFrom);
        context.startActivity(intent);
    }

    /**
     * Does nothing when context is not an Activity, since startActivityForResult needs one; the
     * caller sees result code 9527.
     */
    public static void launchForResult(Context context, int startFrom) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, StoreStickersListActivity.class);
            intent.putExtra("StartFrom", startFrom);
            ((Activity) context).startActivityForResult(intent, 9527);
        }
    }

    // Static access point for the list's item click listener.
    public static int getStartFrom(StoreStickersListActivity activity) {
        return activity.startFrom;
    }
}
