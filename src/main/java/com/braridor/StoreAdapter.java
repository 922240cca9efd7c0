/*
 * Feeds a RecyclerView from three lists laid end to end: banners, then categories, then
 * recommended items. A position maps to its list by subtracting the lengths of the lists before
 * it, so getItemCount, getItemViewType and onBindViewHolder must agree on that order. Every bound
 * row gets a StoreEntryClickListener, which calls one of the static open methods to launch the
 * matching store screen. setData swaps all three lists at once and redraws everything.
 */
package com.braridor;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View type codes: getItemViewType returns them by position range, and onCreateViewHolder
     * picks a layout from them.
     */
    static final int TYPE_BANNER = 0;
    static final int TYPE_CATEGORY = 1;
    static final int TYPE_RECOMMENDED = 2;
    // poster category ids from the server
    static final String LOVE_POSTERS = "201";
    static final String TRAVEL_POSTERS = "202";
    static final String PARTY_POSTERS = "203";
    /**
     * Start code passed to the sticker list and sticker detail screens when they are opened from
     * here.
     */
    static final int START_FROM_STORE = 13;

    private final Context context;
    /**
     * Start as empty lists so counting and binding work before setData runs.
     */
    private List<StoreItemBean> banners = new ArrayList<>();
    private List<StoreCategoryItem> categories = new ArrayList<>();
    private List<StoreItemBean> recommended = new ArrayList<>();

    public StoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list objects themselves rather than copies, and none may be null because
     * getItemCount calls size on each one.
     */
    public void setData(List<StoreItemBean> banners, List<StoreCategoryItem> categories, List<StoreItemBean> recommended) {
        this.banners = banners;
        this.categories = categories;
        this.recommended = recommended;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return banners.size() + categories.size() + recommended.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 banners and 5 categories, positions 0–1 are banners, 2–6 are categories, and 7
        // onward are recommended items.
        if (position < banners.size()) {
            return TYPE_BANNER;
        }
        return position < banners.size() + categories.size() ? TYPE_CATEGORY : TYPE_RECOMMENDED;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_BANNER ? R.layout.zsc : viewType == TYPE_CATEGORY ? R.layout.zsd : R.layout.zse;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // Stretches banners across every column of a staggered grid. The cast only works when the
        // RecyclerView uses a StaggeredGridLayoutManager, because other managers produce different
        // LayoutParams.
        if (viewType == TYPE_BANNER) {
            ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.zsf);
        TextView name = holder.itemView.findViewById(R.id.zsg);
        int type = getItemViewType(position);
        if (type == TYPE_CATEGORY) {
            // The category index is the position minus the banner count, so with 2 banners,
            // position 3 binds categories[1].
            StoreCategoryItem item = categories.get(position - banners.size());
            image.setImageResource(item.getIconRes());
            name.setText(item.getTitleRes());
            holder.itemView.setOnClickListener(new StoreEntryClickListener(context, item));
            return;
        }
        // Banners index directly. Recommended items subtract both earlier lists, so with 2 banners
        // and 5 categories, position 8 binds recommended[1].
        StoreItemBean item = type == TYPE_BANNER ? banners.get(position)
                : recommended.get(position - banners.size() - categories.size());
        // Banners show the header image URL and recommended rows show the thumbnail URL.
        ImageLoader.with(context)
                .load(type == TYPE_BANNER ? item.getHeaderImageUrl() : item.getThumbnailUrl())
                .placeholder(R.drawable.st)
                .centerCrop()
                .into(image);
        // Only this branch tolerates a layout that lacks the name view.
        if (name != null) {
            name.setText(item.getName());
        }
        holder.itemView.setOnClickListener(new StoreEntryClickListener(context, item));
    }

    /**
     * Chooses the screen by comparing the category's title resource id with fixed string ids, and
     * a title matching none of them opens nothing. The three poster categories pass the fixed ids
     * above together with the resolved title text.
     */
    public static void open(Context context, StoreCategoryItem item) {
        int title = item.getTitleRes();
        if (title == R.string.i4) {
            StoreStickersListActivity.launch(context, START_FROM_STORE);
        } else if (title == R.string.ic) {
            StorePosterCategoryListActivity.start(context);
        } else if (title == R.string.hw) {
            StoreFontListActivity.start(context);
        } else if (title == R.string.ia) {
            StorePosterDetailListActivity.start(context, LOVE_POSTERS, context.getString(title));
        } else if (title == R.string.i2) {
            StorePosterDetailListActivity.start(context, TRAVEL_POSTERS, context.getString(title));
        } else if (title == R.string.hx) {
            StorePosterDetailListActivity.start(context, PARTY_POSTERS, context.getString(title));
        }
    }

    /**
     * Dispatches on the item's type as text, and a type matching no branch opens nothing. A poster
     * opens only when the context is an Activity, as a one-item list passed with 0 and 0.
     */
    public static void open(Context context, StoreItemBean item) {
        String type = String.valueOf(item.getType());
        if (type.equals("sticker")) {
            StoreStickersDetailActivity.launch(context, item.getId(), START_FROM_STORE);
        } else if (type.equals("postercategory")) {
            // A poster category passes the item's own id, as text, as the category id.
            StorePosterDetailListActivity.start(context, String.valueOf(item.getId()), item.getName());
        } else if (type.equals("poster") && context instanceof Activity) {
            ArrayList<StoreItemBean> posters = new ArrayList<>();
            posters.add(item);
            StorePosterUseDetailActivity.launch((Activity) context, posters, 0, 0);
        } else if (type.equals("font")) {
            StoreFontDetailActivity.start(context, item);
        }
    }
}
