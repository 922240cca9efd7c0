/*
 * Screen that lists store fonts in a three-column grid. onCreate binds views and sets up the
 * adapter, click handlers and spacing. It then attaches itself to a StoreFontListPresenter and
 * asks it to load the list. The presenter reports back through the FontListView callbacks, which
 * switch the StateView between loading, content and error and pass parsed items to the adapter.
 * onDestroy detaches from the presenter.
 */
package com.drarerix.camera.adapters.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.Analytics;
import com.braridor.BackClickListener;
import com.braridor.BaseActivity;
import com.braridor.DisplayUtil;
import com.braridor.FontListView;
import com.braridor.FontItemClickListener;
import com.braridor.JsonUtil;
import com.braridor.SpaceItemDecoration;
import com.braridor.StoreFontListPresenter;
import com.braridor.ViewState;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.StateView;

import java.util.List;

public class StoreFontListActivity extends BaseActivity implements FontListView{


    private StoreFontListAdapter adapter;
    private List<StoreItemBean> items;
    @BindView(R.id.gh)
    ImageView mIvBack;
    @BindView(R.id.io)
    StateView mStateView;
    @BindView(R.id.iw)
    RecyclerView mRecyclerView;
    /**
     * Request code the caller passed in the "StartFrom" extra, or -1 when the extra is absent.
     */
    private int startFrom;
    private StoreFontListPresenter presenter = new StoreFontListPresenter();

    public static int getStartFrom(StoreFontListActivity activity) {
        return activity.startFrom;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreFontListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Does nothing unless context is an Activity, since only an Activity can receive a result.
     * fromWhere serves as both the extra and the request code.
     */
    public static void startForResult(Context context, int fromWhere) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, StoreFontListActivity.class);
            intent.putExtra("StartFrom", fromWhere);
            ((Activity)context).startActivityForResult(intent, fromWhere);
        }
    }

    @Override
    public void showItems(String json) {
        // Parses the JSON into StoreItemBean objects and replaces the adapter's whole contents;
        // this relies on the adapter having been created in onCreate.
        this.items = JsonUtil.parseList(json, StoreItemBean.class);
        adapter.setItems(this.items);
    }

    @Override
    public void showContent() {
        mStateView.setState(ViewState.CONTENT);
    }

    @Override
    public void showError(String message) {
        // The message is not shown; only the state view switches to its error state.
        mStateView.setState(ViewState.ERROR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            startFrom = getIntent().getIntExtra("StartFrom", -1);
        }
        // The adapter must exist before the presenter is attached and the load starts, because
        // showItems writes into it.
        adapter = new StoreFontListAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        // 25 dp is converted to pixels for the gap between grid cells.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(this, DisplayUtil.dpToPx(this, 25.0F)));
        adapter.setOnItemClickListener(new FontItemClickListener(this));
        mIvBack.setOnClickListener(new BackClickListener(this));

        presenter.attachView(this);
        presenter.loadFontList("https://api.camerastore.example/api/fontlist");

        Analytics.getInstance().logEvent("store_font_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, releasing this activity from the presenter.
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        mStateView.setState(ViewState.LOADING);
    }
}
