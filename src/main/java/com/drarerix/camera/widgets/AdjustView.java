/*
 * Lets the user tune the brightness, contrast and saturation of a bitmap with a single seek bar,
 * and passes crop clicks on to the host. Icon clicks from the AdjustHorizontalGroup choose which
 * value the bar edits. Moving the bar stores that value and previews all three through a color
 * filter on the ImageView, without touching the bitmap. apply bakes the same matrix into a new
 * bitmap, makes that the new base, reports it, and returns all values to zero.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.alice.beauty.camera.R;
import com.braridor.OnAdjustIconClickListener;
import com.drarerix.camera.widgets.customgroup.AdjustHorizontalGroup;

public class AdjustView extends LinearLayout implements OnAdjustIconClickListener, SeekBar.OnSeekBarChangeListener {

    public interface OnAdjustViewListener {
        void onCropClick();

        void onAdjustStart();

        void onAdjustApplied(Bitmap bitmap);
    }

    public static final int ITEM_CROP = 0;
    public static final int ITEM_BRIGHTNESS = 1;
    public static final int ITEM_CONTRAST = 2;
    public static final int ITEM_SATURATION = 3;

    private ImageView imageView;
    private SeekBar seekBar;
    private Bitmap mBitmap;
    /**
     * One slot per ITEM_ constant, each in -100..100, with 0 meaning unchanged; slot ITEM_CROP is
     * never written, because crop clicks return before current changes.
     */
    private final int[] values = new int[4];
    private int current = ITEM_BRIGHTNESS;
    private OnAdjustViewListener listener;

    public AdjustView(Context context) {
        super(context);
        init();
    }

    public AdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.ye2, this, true);
        imageView = findViewById(R.id.ye5);
        seekBar = findViewById(R.id.ye6);
        // Progress 0..200 maps to the value progress - 100, so 100 is the neutral midpoint.
        seekBar.setMax(200);
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(this);
        ((AdjustHorizontalGroup) findViewById(R.id.ye7)).setAdjustIconClickListener(this);
    }

    public void setOnAdjustViewListener(OnAdjustViewListener listener) {
        this.listener = listener;
    }

    public void setmBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        reset();
    }

    @Override
    public void onAdjustIconClick(int position) {
        if (position == ITEM_CROP) {
            if (listener != null) {
                listener.onCropClick();
            }
            return;
        }
        current = position;
        // Restores the bar to the stored value of the chosen item, e.g. a saved contrast of -30
        // shows as progress 70. This change is not from the user, so onProgressChanged ignores it.
        seekBar.setProgress(values[position] + 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skipping programmatic changes keeps reset and item switches from overwriting values or
        // firing onAdjustStart.
        if (!fromUser) {
            return;
        }
        values[current] = progress - 100;
        imageView.setColorFilter(new ColorMatrixColorFilter(
                buildMatrix(values[ITEM_BRIGHTNESS], values[ITEM_CONTRAST], values[ITEM_SATURATION])));
        if (listener != null) {
            listener.onAdjustStart();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void apply() {
        if (mBitmap == null) {
            return;
        }
        // Drawing through the filter into a fresh ARGB_8888 bitmap leaves the source intact;
        // setmBitmap then zeroes the sliders, since the new bitmap already carries the adjustment.
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(
                buildMatrix(values[ITEM_BRIGHTNESS], values[ITEM_CONTRAST], values[ITEM_SATURATION])));
        new Canvas(result).drawBitmap(mBitmap, 0, 0, paint);
        setmBitmap(result);
        if (listener != null) {
            listener.onAdjustApplied(result);
        }
    }

    public void reset() {
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
        seekBar.setProgress(100);
        imageView.clearColorFilter();
    }

    private static ColorMatrix buildMatrix(int brightness, int contrast, int saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation is applied first: a value of -100 gives 0, which is grayscale, and 100 gives
        // 2.
        matrix.setSaturation(1f + saturation / 100f);
        float scale = 1f + contrast / 100f;
        // Contrast scales each channel around mid-gray 128, and brightness adds up to ±128. E.g.
        // contrast 50 and brightness 0 give scale 1.5 and offset 128*(1-1.5) = -64, so 128 stays
        // 128 and 200 becomes 236.
        float offset = 128f * (1f - scale) + brightness * 1.28f;
        // postConcat applies this step after the saturation step; the alpha row is left unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        return matrix;
    }
}
