/*
 * Shows a horizontal strip of three text-tool icons. titles and icons are parallel arrays that
 * getData pairs into maps, and init passes those maps to a TextAdapter together with this view.
 * The click listener is stored here and read back through the static accessor.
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
import com.braridor.TextAdapter;
import com.braridor.OnTextIconClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TextHorizontalGroup extends FrameLayout {
    private RecyclerView recyclerView;
    private TextAdapter adapter;
    private ArrayList<Map<String, Object>> data;
    /**
     * Set up before the constructor calls init, so getData sees both arrays filled.
     */
    private String[] titles = {getResources().getString(R.string.jz),
            getResources().getString(R.string.jy),
            getResources().getString(R.string.jx)};
    private Integer[] icons = {R.drawable.mo, R.drawable.l3, R.drawable.mg};
    private OnTextIconClickListener listener;


    public static OnTextIconClickListener getTextIconClickListener(TextHorizontalGroup group) {
        return group.listener;
    }

    /**
     * Builds a new list on each call, with one map per title under the keys textIconTitles and
     * textIconImg; icons needs an entry for each title.
     */
    public ArrayList<Map<String, Object>> getData() {
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("textIconTitles", titles[i]);
            map.put("textIconImg", icons[i]);
            data.add(map);
        }
        return data;
    }

    /**
     * Runs from each constructor, so the strip is set up as soon as the view exists.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.g_, this, true);
        recyclerView = findViewById(R.id.zu);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        data = getData();
        adapter = new TextAdapter(this, getContext(), data);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    public TextHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public TextHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The stored listener is null until set, and it is what getTextIconClickListener returns.
     */
    public void setmTextIconClickListenner(OnTextIconClickListener mTextIconClickListenner) {
        this.listener = mTextIconClickListenner;
    }


}
