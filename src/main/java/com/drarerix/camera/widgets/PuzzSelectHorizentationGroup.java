/*
 * Shows a horizontally scrolling strip of square thumbnails and reports taps with the position and
 * that thumbnail's drawable. The selectType attribute, read once in the constructor, decides the
 * content: the layout type loads piece sets for a given photo count and draws each one as a
 * thumbnail, while any other value shows a fixed list of color swatches. Nothing appears until
 * setItemCount is called; it rebuilds both the drawable list and the child views, which share
 * indexes. The selection is kept as an index that markSelected paints as a colored background
 * behind each thumbnail.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alice.beauty.camera.R;
import com.braridor.BitmapUtils;
import com.braridor.PuzzConfigLoader;
import com.drarerix.camera.bean.PuzzConfigBean;

import java.util.ArrayList;
import java.util.List;

public class PuzzSelectHorizentationGroup extends HorizontalScrollView {
    public static final int TYPE_LAYOUT = 0;

    /**
     * Thumbnail bitmaps are 120 px square whatever the density; each ImageView scales them with
     * FIT_CENTER into its 56 dp box.
     */
    private static final int THUMB_SIZE = 120;
    private static final int[] BACKGROUND_COLORS = {
            Color.WHITE, Color.BLACK, 0xFFFF4A6A, 0xFFFFC94A, 0xFF4AC7FF, 0xFF6FD36F, 0xFFB38BFF, 0xFF999999
    };

    public interface OnItemClickListener {
        void onItemClick(int position, Drawable drawable);
    }

    private final int type;
    private final LinearLayout container;
    private final List<Drawable> items = new ArrayList<>();
    /**
     * -1 means nothing is highlighted; the color type starts there, while the layout type starts
     * at 0.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    public PuzzSelectHorizentationGroup(Context context) {
        this(context, null);
    }

    public PuzzSelectHorizentationGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PuzzSelectHorizentationGroup);
        type = a.getInt(R.styleable.PuzzSelectHorizentationGroup_selectType, TYPE_LAYOUT);
        a.recycle();
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The scroll view holds this single row, and the row grows with WRAP_CONTENT, so it
        // scrolls once it is wider than the view.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemCount(int count) {
        items.clear();
        // The count only matters for the layout type; with the color type every call builds the
        // same eight swatches.
        if (type == TYPE_LAYOUT) {
            List<PuzzConfigBean.PieceSetBean> sets = PuzzConfigLoader.load(getContext(), BitmapUtils.sizeKey(count)).getPuzzConfig();
            for (PuzzConfigBean.PieceSetBean set : sets) {
                items.add(new BitmapDrawable(getResources(), drawLayout(set)));
            }
            // The first layout is highlighted without notifying the listener, which hears nothing
            // until a tap.
            selectedPosition = 0;
        } else {
            for (int color : BACKGROUND_COLORS) {
                items.add(new ColorDrawable(color));
            }
            selectedPosition = -1;
        }
        // Old thumbnails are removed so repeated calls don't stack up; items was cleared above for
        // the same reason, keeping view index i aligned with items.get(i).
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // At density 3 the box is 168 px, the margin 18 px and the padding inside each box 9 px;
        // only the left side gets a margin, so the last thumbnail ends flush with the row.
        int size = (int) (56 * density);
        int margin = (int) (6 * density);
        for (int i = 0; i < items.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(items.get(i));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            view.setOnClickListener(v -> select(position));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, 0, margin);
            container.addView(view, params);
        }
        markSelected();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping the item that is already selected still notifies the listener.
     */
    private void select(int position) {
        selectedPosition = position;
        markSelected();
        if (listener != null) {
            listener.onItemClick(position, items.get(position));
        }
    }

    private void markSelected() {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setBackgroundColor(i == selectedPosition ? 0xFFFF4A6A : 0xFFEEEEEE);
        }
    }

    private static Bitmap drawLayout(PuzzConfigBean.PieceSetBean set) {
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Piece points are scaled by 120 / 800 = 0.15, so a point at (400, 800) lands at (60,
        // 120); coordinates outside 0..800 fall off the thumbnail.
        float scale = THUMB_SIZE / 800f;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0xFFBBBBBB);
        Paint gap = new Paint(Paint.ANTI_ALIAS_FLAG);
        gap.setColor(Color.WHITE);
        gap.setStyle(Paint.Style.STROKE);
        // Stroking each outline in white after filling it leaves a white seam between touching
        // pieces, so the layout's divisions stay visible.
        gap.setStrokeWidth(6f);
        for (PuzzConfigBean.PieceBean piece : set.getPiecesList()) {
            Path path = new Path();
            List<Point> points = piece.getPointList();
            for (int i = 0; i < points.size(); i++) {
                float x = points.get(i).x * scale;
                float y = points.get(i).y * scale;
                // The first point starts the outline and close() joins the last point back to it;
                // a piece with no points gives an empty path that draws nothing.
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, fill);
            canvas.drawPath(path, gap);
        }
        return bitmap;
    }
}
