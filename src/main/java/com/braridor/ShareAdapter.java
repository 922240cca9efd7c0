/*
 * List adapter that shows each PhotoItem as a PhotoCard view, built from the item's source and the
 * share type given to the whole adapter.
 */
package com.braridor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drarerix.camera.resultpage.PhotoCard;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<PhotoItem> items;
    private final int shareType;

    /**
     * The list is stored by reference, so changes made to it later show only after the adapter is
     * notified.
     */
    public ShareAdapter(Activity activity, List<PhotoItem> items, int shareType) {
        this.activity = activity;
        this.items = items;
        this.shareType = shareType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, so an id does not stay with an item when the item moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new PhotoCard(activity, items.get(position).source, shareType).createView(parent);
    }
}
