/*
 * Draws the image clipped to a rectangle with 8 dp rounded corners that covers the whole view; the
 * clip is rebuilt on every draw, so it follows size changes.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.braridor.DisplayUtil;

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Reused by every onDraw, so no path or rectangle is allocated per frame.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtil.dpToPx(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the image drawing alone.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
