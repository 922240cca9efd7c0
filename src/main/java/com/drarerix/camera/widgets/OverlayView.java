/*
 * Draws the photo being edited with graffiti strokes, stickers and text labels over it, and
 * handles touches for each kind of edit. FunctionMode decides what onDraw shows (nothing in filter
 * mode) and where onTouchEvent sends touches. Graffiti touches build Strokes with undo and redo
 * lists. Sticker and text touches select, drag or delete Items, or scale and rotate them by their
 * corner handles. All edits live in view coordinates: getResultBitmap maps them back onto the
 * full-size photo through the inverse of photoMatrix, and setStickerBitmap draws them onto a
 * supplied bitmap.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.braridor.FunctionMode;

import java.util.ArrayList;
import java.util.List;

public class OverlayView extends View {

    public interface OnGraffitiChangeListener {
        void onGraffitiChanged(boolean canUndo, boolean canRedo, boolean canRemove);
    }

    public interface OnEditStartListener {
        void onEditStart(FunctionMode mode);
    }

    public interface OnTextViewClickListener {
        void onTextViewClick(String text);
    }

    public interface OnStickerEditStateChangeListener {
        void onStickerEditStateChange(boolean editing);
    }

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAG = 1;
    private static final int TOUCH_TRANSFORM = 2;

    /**
     * An overlay item whose bitmap is in its own pixel space, with matrix mapping it into view
     * coordinates. Text items render their text into that bitmap, so both kinds are drawn and
     * hit-tested the same way.
     */
    static class Item {
        Bitmap bitmap;
        final Matrix matrix = new Matrix();
        String text;
        int textColor;
        Typeface typeface;

        /**
         * An item is a text item exactly when text is non-null.
         */
        FunctionMode mode() {
            return text == null ? FunctionMode.MODE_FUNCTION_STICKER : FunctionMode.MODE_FUNCTION_TEXT;
        }

        /**
         * Returns the four bitmap corners mapped into view space as x,y pairs, clockwise from
         * top-left; indices 0-1 hold the delete handle and 4-5 the turn handle.
         */
        float[] corners() {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            float[] pts = {0, 0, w, 0, w, h, 0, h};
            matrix.mapPoints(pts);
            return pts;
        }

        float[] center() {
            float[] pts = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
            matrix.mapPoints(pts);
            return pts;
        }

        /**
         * Maps the touch back into bitmap space through the inverse matrix, so the hit test stays
         * exact after rotation and scaling.
         */
        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] pts = {x, y};
            inverse.mapPoints(pts);
            return pts[0] >= 0 && pts[1] >= 0 && pts[0] <= bitmap.getWidth() && pts[1] <= bitmap.getHeight();
        }
    }

    static class Stroke {
        final Path path = new Path();
        final Paint paint;

        /**
         * Copies the paint, so later color or width changes don't alter strokes already made.
         */
        Stroke(Paint paint) {
            this.paint = new Paint(paint);
        }
    }

    private FunctionMode mode = FunctionMode.MODE_FUNCTION_FILTER;
    private Bitmap photo;
    /**
     * Fits the photo into the view; it is recomputed on size change because it depends on getWidth
     * and getHeight.
     */
    private final Matrix photoMatrix = new Matrix();

    private final List<Item> items = new ArrayList<>();
    private Item selected;
    /**
     * strokes is the undo stack; undone holds undone strokes for redo and is cleared whenever a
     * new stroke is finished.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke under the finger, drawn separately in onDraw; it joins strokes only on ACTION_UP.
     */
    private Stroke current;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint turnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.WHITE;
    private Typeface textTypeface = Typeface.DEFAULT;
    private float textSize;
    private float handleRadius;
    private int touchSlop;

    /**
     * When false, findItem only hits items of the current mode, so a sticker can't be picked in
     * text mode and a text item can't be picked in sticker mode.
     */
    private boolean canConvert = true;
    private int touchMode = TOUCH_NONE;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    /**
     * Records whether the item hit on ACTION_DOWN was already selected, so a text tap reports a
     * click only on the second tap.
     */
    private boolean wasSelected;

    private OnGraffitiChangeListener graffitiListener;
    private OnEditStartListener editStartListener;
    private OnTextViewClickListener textViewClickListener;
    private OnStickerEditStateChangeListener stickerEditStateListener;

    public OverlayView(Context context) {
        super(context);
        init();
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        textSize = 28 * getResources().getDisplayMetrics().scaledDensity;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(6 * density);

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        deletePaint.setColor(0xFFE53935);
        deletePaint.setStrokeWidth(2 * density);
        turnPaint.setColor(0xFF1E88E5);
    }

    public void setFunctionMode(FunctionMode mode) {
        // A change of mode drops the selection and any half-drawn stroke; setting the same mode
        // again keeps both.
        if (this.mode != mode) {
            select(null);
            current = null;
        }
        this.mode = mode;
        invalidate();
    }

    public void setCanConvert(boolean canConvert) {
        this.canConvert = canConvert;
    }

    public void setPhotoView(Bitmap bitmap) {
        photo = bitmap;
        layoutPhoto();
        invalidate();
    }

    public void refresh() {
        layoutPhoto();
        invalidate();
    }

    public void resume() {
        select(null);
        refresh();
    }

    private void layoutPhoto() {
        photoMatrix.reset();
        // With no photo, or before the first layout, the matrix stays identity; onSizeChanged runs
        // this again once a size is known.
        if (photo == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Scales to fit inside the view while keeping the aspect ratio, then centers. E.g. a
        // 2000x1000 photo in a 1000x1000 view gets scale 0.5 and is drawn at 1000x500 with a 250px
        // top offset.
        float scale = Math.min((float) getWidth() / photo.getWidth(), (float) getHeight() / photo.getHeight());
        photoMatrix.setScale(scale, scale);
        photoMatrix.postTranslate((getWidth() - photo.getWidth() * scale) / 2f,
                (getHeight() - photo.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPhoto();
    }

    public void addSticker(Bitmap bitmap) {
        Item item = new Item();
        item.bitmap = bitmap;
        // Sets the sticker's longer side to a third of the view's shorter side, then centers it: a
        // 300px sticker in a 1080x1920 view scales by 360/300 = 1.2.
        float scale = Math.min(getWidth(), getHeight()) / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        item.matrix.setScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        items.add(item);
        select(item);
        invalidate();
    }

    public void setText(String text) {
        // With a text item selected, only its content changes and it keeps its place. Otherwise a
        // new, unscaled item is centered using the current color and typeface.
        if (selected != null && selected.text != null) {
            selected.text = text;
            renderText(selected);
        } else {
            Item item = new Item();
            item.text = text;
            item.textColor = textColor;
            item.typeface = textTypeface;
            renderText(item);
            item.matrix.setTranslate((getWidth() - item.bitmap.getWidth()) / 2f,
                    (getHeight() - item.bitmap.getHeight()) / 2f);
            items.add(item);
            select(item);
        }
        invalidate();
    }

    public void setTextColor(int color) {
        // The color is kept for future text items even when no text item is selected.
        textColor = color;
        if (selected != null && selected.text != null) {
            selected.textColor = color;
            renderText(selected);
            invalidate();
        }
    }

    public void setTextTypeface(Typeface typeface) {
        textTypeface = typeface;
        if (selected != null && selected.text != null) {
            selected.typeface = typeface;
            renderText(selected);
            invalidate();
        }
    }

    private void renderText(Item item) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(item.textColor);
        paint.setTypeface(item.typeface);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Padding of handleRadius on each side leaves room for the handles. The baseline at pad -
        // ascent puts the top of the text at pad, because ascent is negative.
        int pad = (int) handleRadius;
        int width = (int) Math.ceil(paint.measureText(item.text)) + 2 * pad;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * pad;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(item.text, pad, pad - metrics.ascent, paint);
        // On re-render, pre-translating by half the size difference keeps the item's center fixed,
        // so the label grows or shrinks around its middle rather than its top-left corner.
        if (item.bitmap != null) {
            item.matrix.preTranslate((item.bitmap.getWidth() - width) / 2f, (item.bitmap.getHeight() - height) / 2f);
        }
        item.bitmap = bitmap;
    }

    private void select(Item item) {
        if (selected == item) {
            return;
        }
        // The listener fires only when a sticker item gains or loses selection, with true while a
        // sticker stays selected; switching from one sticker to another still fires, with true.
        boolean stickerBefore = selected != null && selected.text == null;
        selected = item;
        boolean stickerNow = item != null && item.text == null;
        if (stickerEditStateListener != null && (stickerBefore || stickerNow)) {
            stickerEditStateListener.onStickerEditStateChange(stickerNow);
        }
    }

    /**
     * Affects only strokes begun afterwards, because each Stroke copies the paint at ACTION_DOWN.
     */
    public void setPaintColor(int color) {
        strokePaint.setColor(color);
    }

    public void setPaintWidth(float width) {
        strokePaint.setStrokeWidth(width);
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // The newest stroke moves to undone, and redo restores strokes in the reverse of the
            // order they were undone.
            undone.add(strokes.remove(strokes.size() - 1));
            notifyGraffiti();
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            notifyGraffiti();
            invalidate();
        }
    }

    public void removeGraffiti() {
        strokes.clear();
        undone.clear();
        notifyGraffiti();
        invalidate();
    }

    private void notifyGraffiti() {
        if (graffitiListener != null) {
            // canUndo and canRemove both come from strokes being non-empty.
            graffitiListener.onGraffitiChanged(!strokes.isEmpty(), !undone.isEmpty(), !strokes.isEmpty());
        }
    }

    /**
     * Drops stickers, text, strokes and redo history together, whereas removeGraffiti only touches
     * strokes.
     */
    public void clearEdits() {
        items.clear();
        strokes.clear();
        undone.clear();
        current = null;
        select(null);
        notifyGraffiti();
        invalidate();
    }

    public Bitmap getResultBitmap() {
        // Copies the photo at full resolution, and the inverse of photoMatrix maps view
        // coordinates onto photo pixels. E.g. at display scale 0.5 with no offset, a stroke at
        // view x 300 lands at photo x 600.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix inverse = new Matrix();
        photoMatrix.invert(inverse);
        canvas.concat(inverse);
        drawEdits(canvas);
        return result;
    }

    // rotation: the device orientation the picture under this view was taken at
    public void setStickerBitmap(Bitmap bitmap, int rotation) {
        // At 90 or 270 degrees the bitmap's sides are swapped relative to the view, so the target
        // sizes are swapped before they are compared.
        boolean turned = rotation % 180 != 0;
        float targetWidth = turned ? bitmap.getHeight() : bitmap.getWidth();
        float targetHeight = turned ? bitmap.getWidth() : bitmap.getHeight();
        // max picks the factor that maps view size onto the bitmap, e.g. a 1080x1920 bitmap over a
        // 540x960 view at rotation 0 gives 2.
        float scale = Math.max(targetWidth / getWidth(), targetHeight / getHeight());
        Canvas canvas = new Canvas(bitmap);
        // Drawn points take these steps in reverse: view center to origin, then scale, rotate, and
        // move to the bitmap center. The drawing goes into the passed bitmap itself, so it must be
        // mutable.
        canvas.translate(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        canvas.translate(-getWidth() / 2f, -getHeight() / 2f);
        drawEdits(canvas);
    }

    /**
     * Strokes are drawn first and items after them in list order, so later items cover earlier
     * ones and all items cover graffiti.
     */
    private void drawEdits(Canvas canvas) {
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        for (Item item : items) {
            canvas.drawBitmap(item.bitmap, item.matrix, bitmapPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In filter mode the overlay draws nothing, not even the photo.
        if (mode == FunctionMode.MODE_FUNCTION_FILTER) {
            return;
        }
        if (photo != null) {
            canvas.drawBitmap(photo, photoMatrix, bitmapPaint);
        }
        drawEdits(canvas);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        // The frame and handles appear only on screen; drawEdits, which the export methods use,
        // leaves them out.
        if (selected != null) {
            float[] pts = selected.corners();
            Path frame = new Path();
            frame.moveTo(pts[0], pts[1]);
            frame.lineTo(pts[2], pts[3]);
            frame.lineTo(pts[4], pts[5]);
            frame.lineTo(pts[6], pts[7]);
            frame.close();
            canvas.drawPath(frame, framePaint);
            // The delete handle sits at the top-left corner with an X drawn over it; the turn
            // handle sits at the bottom-right corner.
            canvas.drawCircle(pts[0], pts[1], handleRadius, deletePaint);
            float cross = handleRadius / 2;
            canvas.drawLine(pts[0] - cross, pts[1] - cross, pts[0] + cross, pts[1] + cross, framePaint);
            canvas.drawLine(pts[0] - cross, pts[1] + cross, pts[0] + cross, pts[1] - cross, framePaint);
            canvas.drawCircle(pts[4], pts[5], handleRadius, turnPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Graffiti, sticker and text modes consume the touch; any other mode returns false, so the
        // touch passes on.
        switch (mode) {
            case MODE_FUNCTION_GRAFFITI:
                return drawTouch(event.getActionMasked(), x, y);
            case MODE_FUNCTION_STICKER:
            case MODE_FUNCTION_TEXT:
                return itemTouch(event.getActionMasked(), x, y);
            default:
                return false;
        }
    }

    private boolean drawTouch(int action, float x, float y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(strokePaint);
                current.path.moveTo(x, y);
                if (editStartListener != null) {
                    editStartListener.onEditStart(mode);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Each move adds a quadratic curve through the previous point to the midpoint,
                    // which smooths the line; the straight segment on ACTION_UP reaches the point
                    // where the finger lifted.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    // Finishing a stroke empties the redo list, so redo can't bring back strokes
                    // undone before it.
                    undone.clear();
                    current = null;
                    notifyGraffiti();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without being added to strokes.
                current = null;
                break;
            default:
                break;
        }
        // Updated after every action, including DOWN, so the first MOVE curves from the touch-down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private boolean itemTouch(int action, float x, float y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                touchMode = TOUCH_NONE;
                // The selected item's handles take priority over hit-testing: the delete corner
                // removes the item at once, and the turn corner starts a transform.
                float[] pts = selected != null ? selected.corners() : null;
                if (pts != null && near(pts[0], pts[1], x, y)) {
                    items.remove(selected);
                    select(null);
                    invalidate();
                    return true;
                }
                if (pts != null && near(pts[4], pts[5], x, y)) {
                    touchMode = TOUCH_TRANSFORM;
                } else {
                    Item hit = findItem(x, y);
                    if (hit == null) {
                        select(null);
                        invalidate();
                        return false; // the touch reaches the views below (the camera's focus view)
                    }
                    wasSelected = hit == selected;
                    // Touching an item switches the mode to that item's kind; with canConvert
                    // false, findItem only returns items of the current mode, so the mode stays
                    // the same.
                    mode = hit.mode();
                    select(hit);
                    touchMode = TOUCH_DRAG;
                }
                if (editStartListener != null) {
                    editStartListener.onEditStart(mode);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // moved becomes true only past the touch slop, so small jitter still counts as a
                // tap.
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                if (touchMode == TOUCH_DRAG) {
                    // Dragging adds the finger's movement since the last event, using lastX and
                    // lastY from the end of that event.
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == TOUCH_TRANSFORM) {
                    transform(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap without a drag on a text item that was already selected reports its text
                // to the click listener.
                if (touchMode == TOUCH_DRAG && !moved && wasSelected && selected.text != null
                        && textViewClickListener != null) {
                    textViewClickListener.onTextViewClick(selected.text);
                }
                touchMode = TOUCH_NONE;
                break;
            default:
                touchMode = TOUCH_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void transform(float x, float y) {
        float[] center = selected.center();
        // The scale factor is the ratio of the finger's distance from the item center now to its
        // distance before, and the rotation is the change in its angle; both pivot on the center.
        // E.g. moving from 100px to 150px away scales by 1.5.
        float before = (float) Math.hypot(lastX - center[0], lastY - center[1]);
        float after = (float) Math.hypot(x - center[0], y - center[1]);
        float degrees = (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]) - Math.atan2(lastY - center[1], lastX - center[0]));
        selected.matrix.postScale(after / before, after / before, center[0], center[1]);
        selected.matrix.postRotate(degrees, center[0], center[1]);
    }

    private boolean near(float hx, float hy, float x, float y) {
        // The handle's hit area is 1.5 times its drawn radius.
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private Item findItem(float x, float y) {
        // Searches from the end so that the topmost, last-drawn item wins when items overlap.
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if ((canConvert || item.mode() == mode) && item.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    public void setOnGraffitiChangeListener(OnGraffitiChangeListener listener) {
        graffitiListener = listener;
    }

    public void setOnGraffitStartEditListener(OnEditStartListener listener) {
        editStartListener = listener;
    }

    public void setOnTextViewClickListner(OnTextViewClickListener listener) {
        textViewClickListener = listener;
    }

    public void setOnStickerEditStateChangeListener(OnStickerEditStateChangeListener listener) {
        stickerEditStateListener = listener;
    }
}
