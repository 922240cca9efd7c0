/*
 * Feeds a RecyclerView with one StoreItemBean, shown as a header row followed by its images.
 * setItem stores the bean and refreshes the whole list. getItemViewType marks position 0 as the
 * header (type 0) and every later position as an image (type 1), and onCreateViewHolder inflates
 * the matching holder for each type.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alice.beauty.camera.R;
import com.braridor.BaseViewHolder;
import com.braridor.ImageLoader;
import com.braridor.RecyclerAdapterBase;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;

public class StoreFontDetailAdapter extends RecyclerAdapterBase<BaseViewHolder> {
    private Context context;
    /**
     * Single bean behind every row; while it is null the list stays empty.
     */
    private StoreItemBean item;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: a count of 3 gives 4 rows, positions 0 to 3.
        return item == null ? 0 : item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type; both holders read the same shared
        // item.
        if (holder instanceof HeaderVH) {
            ((HeaderVH) holder).bind(item);
        } else if (holder instanceof ImageVH) {
            ((ImageVH) holder).bind(item, position);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.eg, null);
            return new HeaderVH(view);
        } else  {
            View view = LayoutInflater.from(context).inflate(R.layout.eh, null);
            return new ImageVH(view);
        }
    }

    static class HeaderVH extends BaseViewHolder {

        @BindView(R.id.tx)
        TextView mTvFontName;
        @BindView(R.id.ty)
        TextView mTvFontDescribe;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StoreItemBean item) {
            mTvFontName.setText(item.getName());
            mTvFontDescribe.setText(item.getContext());
        }
    }

    static class ImageVH extends BaseViewHolder {

        @BindView(R.id.tz)
        RoundCornerImageView mCornerImageView;


        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives the adapter position unchanged, so the first image row passes 1 to
         * getFontImgUrl, because position 0 belongs to the header.
         */
        public void bind(StoreItemBean item, int position) {
            Context context = itemView.getContext();
            // Loads the image as a bitmap cropped to fill the view, caching the transformed result
            // on disk and showing a placeholder until it arrives.
            ImageLoader.with(context)
                    .load(item.getFontImgUrl(position))
                    .asBitmap()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.st)
                    .into(mCornerImageView);
        }
    }
}
