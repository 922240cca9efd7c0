/*
 * Lays out a photo-collage poster: a template image sized from PuzzInfo, with one PhotoView per
 * piece placed over it at scaled coordinates. Tapping a piece selects it and draws a highlight
 * frame and a centered reselect button on top. Tapping that button reports the piece's index to
 * the OnReselectButtonClickListener, and tapping the same piece again clears the selection.
 * setPuzzInfo rebuilds everything, so selection state never carries over from one template to the
 * next.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alice.beauty.camera.R;
import com.braridor.BitmapUtils;
import com.braridor.PosterPhotoListener;
import com.braridor.PuzzInfo;
import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;
import java.util.List;

public class MyComplexLayout extends FrameLayout {

    public interface OnReselectButtonClickListener {
        void onReselectButtonClick(int index);
    }

    /**
     * Pieces in PuzzInfo order; the index sent to the reselect listener is a position in this
     * list, which lines up with photos and info.pieces.
     */
    public List<PhotoView> imageViews = new ArrayList<>();
    public View frameView;
    public View menuView;
    /**
     * Holds at most one entry: the piece in currentItem.
     */
    public List<PhotoView> selectedItems = new ArrayList<>();
    public PhotoView currentItem;

    private OnReselectButtonClickListener reselectListener;

    public MyComplexLayout(Context context) {
        this(context, null);
    }

    public MyComplexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        // The stroke is 3dp wide; frameView is built once and reused for every selection.
        frame.setStroke((int) (3 * getResources().getDisplayMetrics().density), 0xFFFF4A6A);
        frameView = new View(context);
        frameView.setBackground(frame);

        ImageView menu = new ImageView(context);
        menu.setImageResource(R.drawable.c3);
        menu.setOnClickListener(v -> {
            if (reselectListener != null && currentItem != null) {
                // indexOf turns the selected view back into its slot number.
                reselectListener.onReselectButtonClick(imageViews.indexOf(currentItem));
            }
        });
        menuView = menu;
    }

    public void setPosterFragment(PosterFragment fragment) {
        fragment.setListener(new PosterPhotoListener(this));
    }

    public void setOnReselectButtonClickListener(OnReselectButtonClickListener listener) {
        this.reselectListener = listener;
    }

    public void setPuzzInfo(PuzzInfo info, float scale, List<String> photos) {
        // removeAllViews also detaches frameView and menuView, which is why the selection is
        // cleared along with them.
        removeAllViews();
        imageViews.clear();
        selectedItems.clear();
        currentItem = null;

        // Every size and offset is multiplied by scale and rounded, e.g. a 600x900 template at
        // scale 0.5 gives a 300x450 layout.
        int width = Math.round(info.width * scale);
        int height = Math.round(info.height * scale);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Params are null until this view has been given layout params, and in that case its own
        // size is left alone.
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }

        ImageView template = new ImageView(getContext());
        template.setScaleType(ImageView.ScaleType.FIT_XY);
        template.setImageBitmap(PhotoView.decode(info.templetPath, width, height));
        // Added first, so it sits beneath all the pieces.
        addView(template, new LayoutParams(width, height));

        // photos needs at least as many entries as info.pieces; otherwise photos.get(i) throws.
        for (int i = 0; i < info.pieces.size(); i++) {
            PuzzInfo.Piece piece = info.pieces.get(i);
            LayoutParams slotParams = new LayoutParams(Math.round(piece.width * scale), Math.round(piece.height * scale));
            slotParams.leftMargin = Math.round(piece.x * scale);
            slotParams.topMargin = Math.round(piece.y * scale);
            final PhotoView slot = new PhotoView(getContext());
            // Params must be set before setUri, because setUri reads their width and height to
            // size the decode.
            slot.setLayoutParams(slotParams);
            slot.setUri(photos.get(i));
            slot.setOnClickListener(v -> select(slot));
            addView(slot);
            imageViews.add(slot);
        }
    }

    private void select(PhotoView slot) {
        // Removing the frame and button first means re-adding them puts both on top of every
        // piece.
        removeView(frameView);
        removeView(menuView);
        selectedItems.clear();
        if (currentItem == slot) {
            currentItem = null;
            return;
        }
        currentItem = slot;
        selectedItems.add(slot);
        LayoutParams slotParams = (LayoutParams) slot.getLayoutParams();
        LayoutParams frameParams = new LayoutParams(slotParams.width, slotParams.height);
        frameParams.leftMargin = slotParams.leftMargin;
        frameParams.topMargin = slotParams.topMargin;
        addView(frameView, frameParams);
        // The button is 36dp and centered in the piece: for a 200px piece at left 40 with a 72px
        // button, the button's left is 40 + (200-72)/2 = 104.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams menuParams = new LayoutParams(size, size);
        menuParams.leftMargin = slotParams.leftMargin + (slotParams.width - size) / 2;
        menuParams.topMargin = slotParams.topMargin + (slotParams.height - size) / 2;
        addView(menuView, menuParams);
    }

    public static class PhotoView extends ImageView {

        public PhotoView(Context context) {
            super(context);
            setScaleType(ScaleType.CENTER_CROP);
        }

        public void setUri(String path) {
            ViewGroup.LayoutParams params = getLayoutParams();
            Bitmap bitmap = decode(path, params.width, params.height);
            setImageBitmap(BitmapUtils.rotateIfNeeded(path, bitmap));
        }

        static Bitmap decode(String path, int width, int height) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image dimensions into options, without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Picks the largest power-of-two sample that keeps both decoded sides at or above the
            // target. E.g. 4000x3000 into 900x900: the test passes at sample 1 (2000 and 1500 ≥
            // 900) and fails at sample 2 (750 < 900), so the result is 2000x1500.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
