/*
 * STAND-IN for com.seu.magicfilter.widget.MagicImageView of the outside magicfilter library, which
 * no registry serves. The real view renders a picture through OpenGL filters. This one keeps a copy
 * of the picture (as the real one uploads it to a texture), applies the chosen filter (a
 * ColorMatrix) on the CPU, shows the result fitted into its bounds, and hands back the filtered
 * picture at full size.
 */
package com.seu.magicfilter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.braridor.ImageScaleType;

public class MagicImageView extends View {

    /** Receives the filtered picture: a new mutable bitmap, or null when no picture is set. */
    public interface OnFilteredBitmapListener {
        void onFilteredBitmap(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dstRect = new RectF();

    private Bitmap source;
    private Bitmap filtered;
    private ColorMatrix filter;
    private ImageScaleType scaleType = ImageScaleType.CENTER_INSIDE;

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a copy of bitmap with the current filter. The caller may recycle bitmap afterwards. A
     * null bitmap clears the view.
     */
    public void setSourceImage(Bitmap bitmap, ImageScaleType scaleType) {
        this.scaleType = scaleType;
        source = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        render();
    }

    /** The filter to show the picture with. null shows it unfiltered. */
    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        render();
    }

    /**
     * Hands the picture with the current filter, at its full size, to the listener on the main
     * thread after this call returns, as the GL renderer does.
     */
    public void getFilteredBitmap(OnFilteredBitmapListener listener) {
        Bitmap result = source == null ? null : FilterRenderer.apply(source, filter);
        handler.post(new ResultTask(listener, result));
    }

    /** Renders the shown picture again from the source and the filter. */
    void render() {
        filtered = source == null ? null : FilterRenderer.apply(source, filter);
        invalidate();
    }

    /** Drops the shown picture; render brings it back. */
    void clearRender() {
        filtered = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (filtered == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale;
        switch (scaleType) {
            case CENTER_INSIDE:
            default:
                // the whole picture fits, centred
                scale = Math.min((float) viewWidth / filtered.getWidth(), (float) viewHeight / filtered.getHeight());
                break;
        }
        float w = filtered.getWidth() * scale;
        float h = filtered.getHeight() * scale;
        float left = getPaddingLeft() + (viewWidth - w) / 2;
        float top = getPaddingTop() + (viewHeight - h) / 2;
        dstRect.set(left, top, left + w, top + h);
        canvas.drawBitmap(filtered, null, dstRect, paint);
    }

    private static class ResultTask implements Runnable {
        private final OnFilteredBitmapListener listener;
        private final Bitmap result;

        ResultTask(OnFilteredBitmapListener listener, Bitmap result) {
            this.listener = listener;
            this.result = result;
        }

        @Override
        public void run() {
            listener.onFilteredBitmap(result);
        }
    }
}
