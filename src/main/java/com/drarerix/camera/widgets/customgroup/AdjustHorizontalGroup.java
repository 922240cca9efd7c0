/*
 * Shows a horizontal strip of four adjust icons. titles and icons are parallel arrays that getData
 * pairs into maps, and init hands those maps to an AdjustAdapter together with this view. The
 * selected index, which starts at -1, and the click listener are read and written from outside
 * through the static accessors.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alice.beauty.camera.R;
import com.braridor.SpaceItemDecoration;
import com.braridor.AdjustAdapter;
import com.braridor.OnAdjustIconClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdjustHorizontalGroup extends FrameLayout {
    private RecyclerView recyclerView;
    private AdjustAdapter adapter;
    private ArrayList<Map<String, Object>> data;
    /**
     * Field initializers run after the FrameLayout constructor and before init, so getResources()
     * works here and both arrays are filled when init reads them.
     */
    private String[] titles = {getResources().getString(R.string.c6),
            getResources().getString(R.string.c7),
            getResources().getString(R.string.c4),
            getResources().getString(R.string.c5)};
    private Integer[] icons = {R.drawable.jl, R.drawable.jm, R.drawable.jj, R.drawable.jk};
    private OnAdjustIconClickListener listener;
    private int selectedIndex = -1;

    public static int getSelectedIndex(AdjustHorizontalGroup group) {
        return group.selectedIndex;
    }

    /**
     * Returns the value it stored, so a caller can use it in an expression.
     */
    public static int updateSelectedIndex(AdjustHorizontalGroup group, int selectedIndex) {
        group.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static OnAdjustIconClickListener getAdjustIconClickListener(AdjustHorizontalGroup group) {
        return group.listener;
    }

    /**
     * Builds a new list on each call, with one map per title under the keys iconTitle and icons;
     * icons needs an entry for each title.
     */
    public ArrayList<Map<String, Object>> getData() {
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("iconTitle", titles[i]);
            map.put("icons", icons[i]);
            data.add(map);
        }
        return data;
    }

    /**
     * Runs from each constructor, so the strip is ready as soon as the view is built.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = findViewById(R.id.zu);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        data = getData();
        // The adapter gets this view so it can reach the selected index and listener through the
        // static accessors.
        adapter = new AdjustAdapter(this, getContext(), data);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    public AdjustHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public AdjustHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdjustHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * May be null; getAdjustIconClickListener then returns null.
     */
    public void setAdjustIconClickListener(OnAdjustIconClickListener adjustIconClickListener) {
        this.listener = adjustIconClickListener;
    }

}
