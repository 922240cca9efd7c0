/*
 * Click listener that holds either a store category or a store item, one per constructor, and on
 * click hands it to the matching StoreAdapter.open overload. The category is checked first, so the
 * item branch runs whenever category is null.
 */
package com.braridor;

import android.content.Context;
import android.view.View;

import com.drarerix.camera.beans.store.StoreItemBean;

public class StoreEntryClickListener implements View.OnClickListener {
    private final Context context;
    private StoreCategoryItem category;
    private StoreItemBean item;

    public StoreEntryClickListener(Context context, StoreCategoryItem category) {
        this.context = context;
        this.category = category;
    }

    public StoreEntryClickListener(Context context, StoreItemBean item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (category != null) {
            StoreAdapter.open(context, category);
        } else {
            StoreAdapter.open(context, item);
        }
    }
}
