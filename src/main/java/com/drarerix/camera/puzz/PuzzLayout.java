/*
 * Draws a collage of polygon pieces defined on a plan, 800 x 800 by default, scaled uniformly to
 * fit and centred in the view. Each polygon is inset for the border and filled with its bitmap,
 * scaled to cover it and clipped to its shape. A tap selects the piece under it, and a second tap
 * clears the selection. A tap on the round button at the selected piece's centre is reported with
 * that piece's index, after which replacePieceBitmap can swap the piece's image. Touch points are
 * mapped back to plan units, so all geometry uses one space.
 */
package com.drarerix.camera.puzz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braridor.PuzzPiece;
import com.braridor.PuzzTemplate;

import java.util.ArrayList;
import java.util.List;

public class PuzzLayout extends View {
    /**
     * Given in plan units, so the button scales with the pieces; it is both the drawn radius and
     * the tap radius.
     */
    private static final float BUTTON_RADIUS = 40f;

    public interface OnReselectButtonClickListener {
        void onReselectButtonClick(int index);
    }

    /**
     * Each point list is a polygon in plan coordinates; every piece's bitmap must be non-null when
     * drawn.
     */
    private List<PuzzPiece> pieces = new ArrayList<>();
    private Point planSize = new Point(800, 800);
    private int border;
    private PuzzTemplate template;
    /**
     * Index into pieces, or -1 for no selection; setPieces resets it because old indices may not
     * match.
     */
    private int selectedIndex = -1;
    private OnReselectButtonClickListener reselectListener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public PuzzLayout(Context context) {
        this(context, null);
    }

    public PuzzLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(6f);
        selectPaint.setColor(0xFFFF4081);
        buttonPaint.setStrokeWidth(6f);
    }

    public void setPieces(List<PuzzPiece> pieces, Point planSize) {
        this.pieces = pieces;
        this.planSize = planSize;
        selectedIndex = -1;
        invalidate();
    }

    public void setBorder(int border) {
        this.border = border;
        invalidate();
    }

    public void setTemplate(PuzzTemplate template) {
        this.template = template;
        invalidate();
    }

    public void replacePieceBitmap(Bitmap bitmap) {
        if (selectedIndex != -1) {
            pieces.get(selectedIndex).bitmap = bitmap;
            invalidate();
        }
    }

    public void clearSelection() {
        selectedIndex = -1;
        invalidate();
    }

    public void setOnReselectButtonClickListener(OnReselectButtonClickListener listener) {
        this.reselectListener = listener;
    }

    /**
     * The uniform scale that fits the whole plan. Example: a 1080 x 1500 view gives min(1.35,
     * 1.875) = 1.35, leaving 210 px above and below the plan.
     */
    private float planScale() {
        return Math.min(getWidth() / (float) planSize.x, getHeight() / (float) planSize.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = planScale();
        canvas.save();
        // Centres the scaled plan so that everything below is drawn in plan units; onTouchEvent
        // reverses this same mapping.
        canvas.translate((getWidth() - planSize.x * scale) / 2f, (getHeight() - planSize.y * scale) / 2f);
        canvas.scale(scale, scale);
        if (template == null) {
            canvas.drawColor(Color.WHITE);
        } else {
            template.background.setBounds(0, 0, planSize.x, planSize.y);
            template.background.draw(canvas);
        }
        RectF bounds = new RectF();
        for (int i = 0; i < pieces.size(); i++) {
            PuzzPiece piece = pieces.get(i);
            Path path = piecePath(piece.pointList);
            path.computeBounds(bounds, true);
            Bitmap bitmap = piece.bitmap;
            // Cover fit: the larger ratio fills the bounding box in both directions, and the
            // overflow is cropped, centred. Example: a 200 x 100 box and a 400 x 400 bitmap give
            // max(0.5, 0.25) = 0.5, so a 200 x 200 image extends 50 beyond the box above and
            // below.
            float fit = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            matrix.setScale(fit, fit);
            matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * fit / 2f, bounds.centerY() - bitmap.getHeight() * fit / 2f);
            canvas.save();
            // The inner save and restore drop this clip before the next piece and before the
            // outline.
            canvas.clipPath(path);
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            canvas.restore();
            if (i == selectedIndex) {
                canvas.drawPath(path, selectPaint);
                // The button sits at the vertex average of the raw points, the same point that
                // onTouchEvent tests against.
                drawReselectButton(canvas, centreOf(piece.pointList));
            }
        }
        canvas.restore();
    }

    /**
     * Draws a filled disc, a 300° white arc from -60° that leaves a gap at the top, and a small
     * filled triangle as the arrowhead; the arc uses the 6-unit stroke set in the constructor.
     */
    private void drawReselectButton(Canvas canvas, PointF c) {
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setColor(0x99000000);
        canvas.drawCircle(c.x, c.y, BUTTON_RADIUS, buttonPaint);
        buttonPaint.setColor(Color.WHITE);
        buttonPaint.setStyle(Paint.Style.STROKE);
        float r = BUTTON_RADIUS / 2f;
        canvas.drawArc(new RectF(c.x - r, c.y - r, c.x + r, c.y + r), -60f, 300f, false, buttonPaint);
        buttonPaint.setStyle(Paint.Style.FILL);
        Path head = new Path();
        head.moveTo(c.x + r * 0.5f, c.y - r * 1.35f);
        head.lineTo(c.x + r * 0.5f + 12f, c.y - r * 0.65f);
        head.lineTo(c.x + r * 0.5f - 10f, c.y - r * 0.55f);
        head.close();
        canvas.drawPath(head, buttonPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepting DOWN makes the matching UP arrive; MOVE and other actions are declined.
        // Example for the view above: a tap at (540, 750) maps to (540 / 1.35, (750 - 210) / 1.35)
        // = (400, 400).
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        float scale = planScale();
        float x = (event.getX() - (getWidth() - planSize.x * scale) / 2f) / scale;
        float y = (event.getY() - (getHeight() - planSize.y * scale) / 2f) / scale;
        // The button is tested first, so a tap on it never changes the selection, even where it
        // overlaps a piece.
        if (selectedIndex != -1) {
            PointF c = centreOf(pieces.get(selectedIndex).pointList);
            if (Math.hypot(x - c.x, y - c.y) <= BUTTON_RADIUS) {
                if (reselectListener != null) {
                    reselectListener.onReselectButtonClick(selectedIndex);
                }
                return true;
            }
        }
        int hit = -1;
        // The test uses the raw, un-inset polygons, so a tap in a border gap may still select a
        // neighbour; the first match in list order wins.
        for (int i = 0; i < pieces.size(); i++) {
            if (contains(pieces.get(i).pointList, x, y)) {
                hit = i;
                break;
            }
        }
        // Tapping the selected piece again, or tapping outside every piece (hit -1), leaves no
        // selection.
        selectedIndex = hit == selectedIndex ? -1 : hit;
        invalidate();
        return true;
    }

    /**
     * This is the vertex average, not the area centroid: (0,0), (400,0), (400,800), (0,800) give
     * (200, 400). An empty list gives NaN.
     */
    private static PointF centreOf(List<Point> points) {
        PointF c = new PointF();
        for (Point p : points) {
            c.x += p.x;
            c.y += p.y;
        }
        c.x /= points.size();
        c.y /= points.size();
        return c;
    }

    // even-odd ray casting
    private static boolean contains(List<Point> points, float x, float y) {
        // The ray runs to the right of the point. The half-open test counts a vertex at height y
        // only once and skips horizontal edges, so b.y - a.y is never 0. Example: for the square
        // (0,0) to (100,100) and the point (50,50), only the edge at x=100 lies to the right, one
        // crossing, so the point is inside.
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            Point a = points.get(i);
            Point b = points.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (float) (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    // The plan shrinks about its centre by the border, then each edge moves in by half of it:
    // pieces sharing an edge end one border apart, and one border from the plan's edge.
    private Path piecePath(List<Point> points) {
        // Example with border 20: sx = 780/800, so (0,0) maps to (10,10) and a shared edge at
        // x=400 stays at 400. Moving each edge 10 inward then puts the two neighbours at 390 and
        // 410, and the outer edges at 20 and 780.
        float half = border / 2f;
        float sx = (planSize.x - border) / (float) planSize.x;
        float sy = (planSize.y - border) / (float) planSize.y;
        int n = points.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        float cx = 0, cy = 0;
        for (int i = 0; i < n; i++) {
            xs[i] = half + points.get(i).x * sx;
            ys[i] = half + points.get(i).y * sy;
            // The scaled vertex average, used only to decide which side of each edge is inward;
            // for a convex polygon it lies inside.
            cx += xs[i] / n;
            cy += ys[i] / n;
        }
        float[] px = new float[n], py = new float[n], dx = new float[n], dy = new float[n];
        for (int i = 0; i < n; i++) {
            int k = (i + 1) % n;
            dx[i] = xs[k] - xs[i];
            dy[i] = ys[k] - ys[i];
            float len = (float) Math.hypot(dx[i], dy[i]);
            // Unit normal of the edge from corner i to corner i+1, flipped toward the centre so
            // any winding moves the edges inward. Two equal consecutive points give len 0 and a
            // NaN normal.
            float nx = -dy[i] / len, ny = dx[i] / len;
            if (nx * (cx - xs[i]) + ny * (cy - ys[i]) < 0) {
                nx = -nx;
                ny = -ny;
            }
            px[i] = xs[i] + nx * half;
            py[i] = ys[i] + ny * half;
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            int j = (i + n - 1) % n; // corner i: where the moved edges j and i meet
            // Solves px[j] + t·d[j] = px[i] + s·d[i] for t using 2D cross products; near-parallel
            // edges keep edge i's moved start point instead.
            float cross = dx[j] * dy[i] - dy[j] * dx[i];
            float x, y;
            if (Math.abs(cross) < 1e-6f) {
                x = px[i];
                y = py[i];
            } else {
                float t = ((px[i] - px[j]) * dy[i] - (py[i] - py[j]) * dx[i]) / cross;
                x = px[j] + t * dx[j];
                y = py[j] + t * dy[j];
            }
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
