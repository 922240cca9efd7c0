/*
 * Shows the store home page. onViewCreated attaches the presenter, sets up a three-span staggered
 * grid, fills six fixed category tiles and shows them with empty banner and recommended lists. It
 * then requests the store API. The presenter reports back through the StoreView callbacks: these
 * switch the StateView between loading, content and error, and on success fill the adapter from
 * the parsed StoreHomeBean. onDestroyView detaches the presenter and unbinds the views.
 */
package com.drarerix.camera.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alice.beauty.camera.R;
import com.braridor.BaseFragment;
import com.braridor.JsonUtil;
import com.braridor.LogUtil;
import com.braridor.RetryClickListener;
import com.braridor.StoreAdapter;
import com.braridor.StoreCategoryItem;
import com.braridor.StorePresenter;
import com.braridor.StoreView;
import com.braridor.ViewState;
import com.drarerix.camera.adapters.store.MyStaggerGrildLayoutManger;
import com.drarerix.camera.beans.store.StoreHomeBean;
import com.drarerix.camera.widgets.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Store mall
 */

public class MallFragment extends BaseFragment implements StoreView {
    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.or)
    RecyclerView mRecyclerView;
    
    Unbinder unbinder;
    private View rootView;
    /**
     * Created once with the fragment, so it outlives each view. It is attached in onViewCreated
     * and detached in onDestroyView, and RetryClickListener reaches it through getPresenter.
     */
    private StorePresenter presenter = new StorePresenter();
    private StoreAdapter adapter;
    /**
     * Holds the fixed category tiles. onLoadSuccess reuses it as the middle section between
     * banners and recommended items.
     */
    private List<StoreCategoryItem> items = new ArrayList<>();

    // accessor for the separate listener classes
    public static StorePresenter getPresenter(MallFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);

        adapter = new StoreAdapter(getContext());
        
        mRecyclerView.setLayoutManager(new MyStaggerGrildLayoutManger(getContext(), 3, MyStaggerGrildLayoutManger.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        
        // The field outlives the view, so a new view starts the categories afresh.
        items.clear();
        items.add(new StoreCategoryItem(R.drawable.t0, R.string.i4));

        items.add(new StoreCategoryItem(R.drawable.tf, R.string.ic));

        items.add(new StoreCategoryItem(R.drawable.sl, R.string.hw));

        items.add(new StoreCategoryItem(R.drawable.tc, R.string.ia));

        items.add(new StoreCategoryItem(R.drawable.sz, R.string.i2));

        items.add(new StoreCategoryItem(R.drawable.sp, R.string.hx));
        // Shows the categories at once with empty banner and recommended lists, before any
        // response arrives.
        adapter.setData(new ArrayList<>(), items, new ArrayList<>());
        // Runs after attachView, so the presenter has a view to report loading, success or failure
        // to.
        presenter.request("https://backend.example/api/store");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cs, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    /**
     * Sets the state to content, logs the raw response and parses it into a StoreHomeBean. The
     * adapter then gets the banners, the same fixed categories and the recommended list.
     */
    @Override
    public void onLoadSuccess(String response) {
        mStateView.setState(ViewState.CONTENT);
        LogUtil.d("KLM_https://backend.example/api/poster/ response " + response);
        StoreHomeBean home = JsonUtil.parseObject(response, StoreHomeBean.class);

        adapter.setData(home.getBanners(),
                items,
                home.getRecommended()
        );
    }

    @Override
    public void onLoadFinished() {
        mStateView.setState(ViewState.CONTENT);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error state and makes the StateView clickable for a retry.
     */
    @Override
    public void onLoadFailed(String message) {
        mStateView.setState(ViewState.ERROR);
            mStateView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onLoadStart() {
        mStateView.setState(ViewState.LOADING);
    }
}
