/*
 * Shows the graffiti controls: a horizontal list of two tool icons plus back, forward and remove
 * buttons. init inflates the layout, connects the three buttons to this view's onClick, and feeds
 * the icon maps from getData to a GraffitiAdapter. onClick forwards each button to the edit
 * listener, and updateButtons sets each button's icon and whether it can be tapped. Taps on the
 * icons go to the adapter's listener, which setOnGraffitiIconClcikListen sets.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.GraffitiAdapter;
import com.braridor.SpaceItemDecoration;
import com.braridor.OnGraffitiEditListener;
import com.braridor.OnGraffitiIconClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GraffitiHorizontalGroup extends FrameLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ArrayList<Map<String, Object>> data;
    private GraffitiAdapter adapter;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView removeButton;
    /**
     * Filled by field initializers before init runs, so getData can read them; titles and icons
     * must stay the same length.
     */
    private String[] titles = {getResources().getString(R.string.fs),
            getResources().getString(R.string.fr)};
    private Integer[] icons = {R.drawable.l3, R.drawable.nj};
    private OnGraffitiEditListener editListener;

    public GraffitiHorizontalGroup(Context context) {
        super(context);
        init();
    }

    public GraffitiHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraffitiHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns a new list on each call, with one map per title under the keys iconTitle and icons.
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

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ge, this, true);
        recyclerView = findViewById(R.id.zu);
        backButton = findViewById(R.id.zw);
        removeButton = findViewById(R.id.a00);
        forwardButton = findViewById(R.id.zy);
        // All three buttons share this view as their listener, and onClick tells them apart by id.
        backButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        data = getData();
        adapter = new GraffitiAdapter(getContext(), data);

        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setAdapter(adapter);
    }


    //更新按钮背景可用不可用状态
    public void updateButtons(boolean backEnabled, boolean forwardEnabled, boolean removeEnabled) {

        // Each button gets its enabled or disabled icon and is made clickable only when enabled,
        // so a tap on a disabled button does not reach onClick.
        int backIcon = backEnabled ? R.drawable.o5 : R.drawable.o4;
        backButton.setClickable(backEnabled);
        backButton.setImageResource(backIcon);

        int forwardIcon = forwardEnabled ? R.drawable.ro : R.drawable.rn;
        forwardButton.setClickable(forwardEnabled);
        forwardButton.setImageResource(forwardIcon);

        int removeIcon = removeEnabled ? R.drawable.ll : R.drawable.lk;
        removeButton.setClickable(removeEnabled);
        removeButton.setImageResource(removeIcon);
    }


    @Override
    public void onClick(View v) {
        // If no edit listener is set, a tap on any button does nothing.
        switch (v.getId()) {
            case R.id.zw:
                if (editListener != null)
                    editListener.onBack();
                break;
            case R.id.zy:
                if (editListener != null)
                    editListener.onForward();
                break;
            case R.id.a00:
                if (editListener != null)
                    editListener.onRemove();
                break;
        }
    }

    public void setOnGraffitiEditListener(OnGraffitiEditListener listener) {
        this.editListener = listener;
    }

    /**
     * Passes the listener on to the adapter. adapter is created in init, so the null check matters
     * only if init has not run.
     */
    public void setOnGraffitiIconClcikListen(OnGraffitiIconClickListener listen) {
        if (adapter != null)
            adapter.setOnIconClickListener(listen);

    }

}
