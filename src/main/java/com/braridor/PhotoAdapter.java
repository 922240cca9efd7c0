/*
 * Grid adapter for a phone gallery picker that shows either single photos or albums; the
 * constructor flag fixes which one. Callers fill it with clear and addItems, neither of which
 * notifies the RecyclerView, so callers must refresh it themselves. Each cell loads its image with
 * Glide and reports taps through the one OnItemClickListener.
 */
package com.braridor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alice.beauty.camera.R;
import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    private final Context context;
    /**
     * When true, items are PhonePhotoItem; when false, they are PhoneAlbumItem. Mixing the two
     * makes the cast in onBindViewHolder fail.
     */
    private final boolean isPhoto;
    private final List<Object> items = new ArrayList<>();
    private OnItemClickListener listener;

    public PhotoAdapter(Context context, boolean isPhoto) {
        this.context = context;
        this.isPhoto = isPhoto;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
    }

    public void addItems(List<Object> list) {
        items.addAll(list);
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ek, parent, false);
        // Each cell's height is one third of the screen width; for example, a 1080 px wide screen
        // gives cells 360 px tall.
        view.getLayoutParams().height = ScreenUtils.getScreenWidth(context) / 3;
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        Object item = items.get(position);
        String path;
        if (isPhoto) {
            PhonePhotoItem photo = (PhonePhotoItem) item;
            path = photo.mPhotouri;
            holder.name.setVisibility(View.GONE);
            // The check mark follows the photo's mIsSelect flag on every bind, so a recycled cell
            // never keeps a stale mark.
            holder.check.setVisibility(photo.mIsSelect ? View.VISIBLE : View.GONE);
        } else {
            PhoneAlbumItem album = (PhoneAlbumItem) item;
            path = album.getUri();
            holder.name.setVisibility(View.VISIBLE);
            // The album label is the album's name followed by its photo count, for example "Camera
            // (42)".
            holder.name.setText(album.getName() + " (" + album.getPhotoUriList().size() + ")");
            holder.check.setVisibility(View.GONE);
        }
        Glide.with(context).load(path).centerCrop().into(holder.image);
        // The position is read when the cell is tapped, not when it is bound, so the listener gets
        // the current index even after inserts or removals.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView check;
        TextView name;

        public PhotoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ea);
            check = itemView.findViewById(R.id.eb);
            name = itemView.findViewById(R.id.ec);
        }
    }
}
