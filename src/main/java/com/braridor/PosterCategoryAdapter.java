/*
 * Adds nothing to StickerListAdapter except passing the context to its constructor.
 */
package com.braridor;

import android.content.Context;

// the poster categories' grid: the same cells as the sticker packs' (thumbnail and name)
public class PosterCategoryAdapter extends StickerListAdapter {
    public PosterCategoryAdapter(Context context) {
        super(context);
    }
}
