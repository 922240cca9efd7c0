/*
 * Adapter for a store sticker pack's detail page. Position 0 is a header image, and each later
 * position is one sticker thumbnail; all images load through ImageLoader with a placeholder.
 */
package com.braridor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;

public class StickerDetailAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    static final int TYPE_HEADER = 0;
    static final int TYPE_STICKER = 1;

    private final Context context;
    private StoreItemBean sticker;

    public StickerDetailAdapter(Context context) {
        this.context = context;
    }

    public void setStickerItem(StoreItemBean sticker) {
        this.sticker = sticker;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so a count of 12 gives 13 rows; there are no rows until a
        // sticker is set.
        return sticker == null ? 0 : sticker.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_STICKER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows and sticker rows use different layouts, but both layouts must contain the
        // view zsf that onBindViewHolder loads into.
        int layout = viewType == TYPE_HEADER ? R.layout.zsc : R.layout.zsh;
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Thumbnail positions are shifted down by one, so position 1 asks for thumbnail 0.
        String url = position == 0 ? sticker.getHeaderImageUrl() : sticker.getStickerThumbnailUrl(position - 1);
        ImageLoader.with(context).load(url).placeholder(R.drawable.st)
                .into((ImageView) holder.itemView.findViewById(R.id.zsf));
    }
}
