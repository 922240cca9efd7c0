/* STAND-IN for the magicfilter library's MagicImageView (no registry serves it): filters on the CPU, not OpenGL. */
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

    public interface OnFilteredBitmapListener {
        void onFilteredBitmap(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dstRect = new RectF();

    private Bitmap source;
    private Bitmap filtered;
    private ColorMatrix filter;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * scaleType is ignored in this stub, because onDraw always fits the whole picture centred
     * inside the padding, unlike the library, which places the image by the scale type it is
     * given.
     */
    public void setSourceImage(Bitmap bitmap, ImageScaleType scaleType) {
        source = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        render();
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        render();
    }

    // delivered on the main thread after this returns, as the GL renderer does
    public void getFilteredBitmap(OnFilteredBitmapListener listener) {
        Bitmap result = source == null ? null : FilterRenderer.apply(source, filter);
        handler.post(() -> listener.onFilteredBitmap(result));
    }

    void render() {
        filtered = source == null ? null : FilterRenderer.apply(source, filter);
        invalidate();
    }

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
        float scale = Math.min((float) viewWidth / filtered.getWidth(), (float) viewHeight / filtered.getHeight());
        float w = filtered.getWidth() * scale;
        float h = filtered.getHeight() * scale;
        float left = getPaddingLeft() + (viewWidth - w) / 2;
        float top = getPaddingTop() + (viewHeight - h) / 2;
        dstRect.set(left, top, left + w, top + h);
        canvas.drawBitmap(filtered, null, dstRect, paint);
    }
}
