/*
 * Popup grid of sticker images shown at the bottom of the anchor's window. show copies the given
 * paths into the panel's own list, refreshes the inner adapter and shows the popup, and dismiss
 * hides it. getItemGrid exposes the grid so a caller can attach an item click listener, such as
 * StickerPanelItemClickListener, which reads the paths back through getItemAtPosition.
 */
package com.braridor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class StickerPanel {
    private final Context context;
    private final GridView grid;
    private final PopupWindow popup;
    private final List<String> paths = new ArrayList<>();

    public StickerPanel(Context context) {
        this.context = context;
        grid = new GridView(context);
        grid.setNumColumns(4);
        int pad = DisplayUtil.dpToPx(context, 8);
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setAdapter(new Adapter());
        // The popup is full width and 220 dp tall, focusable, accepts outside touches and has a
        // background drawable set.
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 220), true);
        popup.setBackgroundDrawable(new ColorDrawable(0xEE222222));
        popup.setOutsideTouchable(true);
    }

    public GridView getItemGrid() {
        return grid;
    }

    public void show(View anchor, List<String> stickerPaths) {
        // The paths are copied, so later changes to the caller's list do not affect the grid.
        paths.clear();
        paths.addAll(stickerPaths);
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled ImageView is reused when one is given, and each cell is 64 dp square.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            int size = DisplayUtil.dpToPx(context, 64);
            view.setLayoutParams(new GridView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each image is decoded at half width and half height to save memory, on the UI
            // thread, on every getView call.
            options.inSampleSize = 2;
            view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
            return view;
        }
    }
}
