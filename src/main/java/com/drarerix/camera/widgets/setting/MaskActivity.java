/*
 * Shows a full-screen vertical list of mask thumbnails with a header row above them. onCreate
 * inflates the header and wires its click, then initViews builds one map per drawable, hands that
 * list to a MaskAdapter and adds the header to the adapter. Item clicks, header clicks and the
 * button click are passed to helper classes that receive the activity. Those helpers can reach
 * selectedIndex directly and the app field through the static accessors.
 */
package com.drarerix.camera.widgets.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alice.beauty.camera.R;
import com.alice.beauty.camera.Tyody;
import com.braridor.BaseActivity;
import com.braridor.MaskActions;
import com.braridor.MaskAdapter;
import com.braridor.MaskHeaderClickListener;
import com.braridor.MaskItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaskActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private View headerView;
    /**
     * Public so that the click helpers, which hold only the activity, can read or change the
     * chosen mask.
     */
    public int selectedIndex;
    private LinearLayoutManager layoutManager;
    private List<Map<String, Object>> items;
    private MaskAdapter adapter;
    private String[] maskNames;
    private Tyody app;

    /**
     * Order matters: buildItems turns entry i into items[i], so these 19 entries become 19 list
     * rows in this order.
     */
    private Integer[] maskDrawables = new Integer[]{
            R.drawable.p4, R.drawable.p6, R.drawable.p8,
            R.drawable.p_, R.drawable.pb, R.drawable.pd,
            R.drawable.pf, R.drawable.ph, R.drawable.pj,
            R.drawable.pn, R.drawable.pp, R.drawable.pr,
            R.drawable.pt, R.drawable.pv, R.drawable.py,
            R.drawable.q0, R.drawable.q2, R.drawable.q4,
            R.drawable.q6};

    public static Tyody getApp(MaskActivity activity) {
        return activity.app;
    }

    public static Tyody setApp(MaskActivity activity, Tyody app) {
        activity.app = app;
        return app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ae);
        // Inflated with no parent before initViews runs, so the view already exists when addHeader
        // gives it to the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.xh, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        headerView.findViewById(R.id.hr).setOnClickListener(new MaskHeaderClickListener(this));

        /**
         * 初始化视图
         */
        initViews();
    }

    public void initViews() {
        recyclerView = findViewById(R.id.hq);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Loaded here, but nothing else in this file reads it; the adapter is not passed this
        // array.
        maskNames = getResources().getStringArray(R.array.a);
        findViewById(R.id.hp).setOnClickListener(this);

        items = buildItems();
        adapter = new MaskAdapter(this, items);
        adapter.setOnItemClickListener(new MaskItemClickListener(this));
        recyclerView.setAdapter(adapter);
        addHeader(recyclerView);
    }

    /**
     * Each map holds a single key "imageView" mapped to the Integer drawable id; an empty drawable
     * array would give an empty list, and the header would still be shown.
     */
    private List<Map<String, Object>> buildItems() {
        List<Map<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < maskDrawables.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("imageView", maskDrawables[i]);
            datas.add(item);
        }
        return datas;
    }

    /**
     * The header is added to the adapter rather than to the RecyclerView, after setAdapter, so the
     * adapter must already exist when this runs.
     */
    private void addHeader(RecyclerView rv) {
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onClick(View v) {
        // Every click routed to this listener is handled the same way; the clicked view is not
        // examined.
        MaskActions.onButtonClick(this);
    }

}
