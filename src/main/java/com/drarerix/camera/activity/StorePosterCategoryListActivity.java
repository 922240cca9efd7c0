/*
 * Lists poster categories in a two-column grid. onCreate binds the views, attaches itself to a
 * StorePresenter as its StoreDataView, gives the adapter an empty list and asks the presenter for
 * the poster list URL. The presenter answers through showLoading, showContent, onDataLoaded or
 * onLoadFailed, and these set the StateView. The view is detached from the presenter in onDestroy.
 */
package com.drarerix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alice.beauty.camera.R;
import com.braridor.Analytics;
import com.braridor.BaseActivity;
import com.braridor.PosterCategoryClickListener;
import com.braridor.PosterCategoryAdapter;
import com.braridor.StorePresenter;
import com.braridor.JsonUtil;
import com.braridor.StoreDataView;
import com.braridor.ViewState;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

public class StorePosterCategoryListActivity extends BaseActivity implements StoreDataView {

    @BindView(R.id.ix)
    TextView mPosterTextView;
    @BindView(R.id.iy)
    RecyclerView mPosterRecyclerView;

    @BindView(R.id.io)
    StateView mStateView;
    private PosterCategoryAdapter adapter;
    private StorePresenter presenter = new StorePresenter();
    /**
     * Starts empty so the adapter has a list before any data arrives; onDataLoaded swaps in the
     * parsed list.
     */
    private List<StoreItemBean> posters= new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, StorePosterCategoryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void onDataLoaded(String json) {
        mStateView.setState(ViewState.CONTENT);
        // Replaces the list rather than adding to it, so each response shows only its own
        // categories.
        posters = JsonUtil.parseList(json, StoreItemBean.class);
        adapter.setData(posters);
    }



    @Override
    public void onLoadFailed(String error) {
        mStateView.setState(ViewState.ERROR);
    }

    @OnClick(R.id.gh)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.as);
        ButterKnife.bind(this);
        // Attached before request is called, so the presenter has a view to report to.
        presenter.attachView(this);
        mPosterTextView.setVisibility(View.VISIBLE);
        mPosterTextView.setText(R.string.i7);
        adapter = new PosterCategoryAdapter(this);
        // Two columns per row; the adapter is set on the grid before its click listener and first
        // data.
        mPosterRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mPosterRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PosterCategoryClickListener(this));
        adapter.setData(posters);
        presenter.request("https://api.store.example/api/posterlist");
        Analytics.getInstance().logEvent("store_poster_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
