/*
 * An image view shown as its own overlay window, which the user drags freely and which settles
 * against the left or right screen edge. Touch events move the window by changing its
 * WindowManager layout params. On release, a tap jumps to the nearer edge and clicks, while a drag
 * animates there through the dock listeners. Positions are stored in the SharedPreferences passed
 * to setup and are read back when show adds the window; before setup nothing is saved.
 */
package com.braridor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

public class EdgeDockView extends AppCompatImageView {
    private final static Logger LOG = LogFactory.getLogger(EdgeDockView.class.getSimpleName());
    /**
     * Preference keys under which savePosition writes and getSavedPosition reads the window x and
     * y.
     */
    public static String KEY_X = PrefKeys.EDGE_DOCK_X;
    public static String KEY_Y = PrefKeys.EDGE_DOCK_Y;
    private WindowManager windowManager;
    private SharedPreferences prefs;
    /**
     * touchStart and touchCurrent are raw screen positions shifted up by the status bar height;
     * touchOffset is the finger's position inside the view at ACTION_DOWN.
     */
    private PointF touchCurrent, touchStart, touchOffset;
    private int statusBarHeight;
    /**
     * Largest per-axis movement, in pixels, that still counts as a tap.
     */
    private int touchSlop;

    public EdgeDockView(Context context) {
        super(context);


        init(context);
    }

    public EdgeDockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EdgeDockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds wrap-content overlay params anchored top-left at pos. The window is not focusable and
     * not touch-modal, so touches outside it reach the windows behind.
     */
    public static WindowManager.LayoutParams createLayoutParams(Point pos) {
        final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final int type = WindowTypes.overlayType();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);

        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = pos.x;
        params.y = pos.y;

        return params;
    }

    /**
     * Caches the window manager from the application context, the status bar height and the system
     * touch slop; prefs stays null until setup.
     */
    private void init(Context context) {
        final Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = LayoutUtil.statusBarHeight(context);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Reads the stored position and never returns null. The default, also used when prefs is null,
     * is the right edge at half the screen height, e.g. (1080, 960) on a 1080x1920 screen.
     */
    private Point getSavedPosition() {
        final int screenWidth = LayoutUtil.screenWidth(getContext());
        final int screenHeight = LayoutUtil.screenHeight();

        Point p = null;

        if (prefs == null) {
            p = new Point(screenWidth, screenHeight / 2);
        } else {
            final int x = prefs.getInt(KEY_X, screenWidth);
            final int y = prefs.getInt(KEY_Y, screenHeight / 2);
            p = new Point(x, y);
        }

        return p;
    }

    // Animates the view to the nearer screen edge
    private void snapToEdge() {
        final int screenWidth = LayoutUtil.screenWidth(getContext());
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();

        // already at an edge: only the position is saved, as a vertical drag may have moved it
        if (params.x == 0 || params.x == screenWidth) {
            savePosition(params);
            return;
        }

        final int leftBound = 0;
        final int rightBound = screenWidth;
        // Goes left when x is at most half the width; e.g. on a 1080-wide screen x = 540 goes to 0
        // and x = 541 goes to 1080.
        final int destination = params.x <= screenWidth / 2 ? leftBound : rightBound;

        // Animates x over 150 ms; the update listener moves the window on each frame and the end
        // listener saves once.
        final ValueAnimator mover = ValueAnimator.ofInt(params.x, destination);
        mover.setDuration(150);
        mover.addUpdateListener(new DockAnimUpdateListener(this, params));
        mover.addListener(new DockAnimEndListener(this, params));
        mover.start();
    }

    /**
     * Writes x and y asynchronously with apply; does nothing while prefs is null.
     */
    void savePosition(WindowManager.LayoutParams params) {
        if (prefs != null) {
            prefs.edit().putInt(KEY_X, params.x).putInt(KEY_Y, params.y).apply();
        }
    }

    /**
     * Any exception from the window manager is ignored, and forceSave still saves params
     * afterward.
     */
    final void updateLayout(WindowManager.LayoutParams params, boolean forceSave) {
        try {
            windowManager.updateViewLayout(EdgeDockView.this, params);
        } catch (Exception e) {
            // ignored
        }

        if (forceSave) {
            savePosition(params);
        }
    }

    /**
     * Removes the window only if it is attached; errors are printed, not thrown.
     */
    public void hide() {
        try {
            if (getParent() != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved position, not the live params, so it reflects the last save; any x at or
     * below 0 counts as left.
     */
    public boolean isOnLeftEdge() {
        final Point saved = getSavedPosition();
        return saved == null ? false : saved.x <= 0;
    }

    /**
     * Adds the window at the saved position only if it is not yet attached; onAttachedToWindow
     * then runs snapToEdge.
     */
    public void show() {
        try {
            if (getParent() == null) {
                windowManager.addView(this, createLayoutParams(getSavedPosition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets prefs, which enables saving, the arrow background and the click listener that
     * performClick fires on a tap.
     */
    public void setup(SharedPreferences prefs, int arrowDrawable, final View.OnClickListener clickListener) {
        this.prefs = prefs;

        setBackgroundResource(arrowDrawable);

        setOnClickListener(clickListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        snapToEdge();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Snaps again because the screen width, and with it the right-edge x, may differ after the
        // change.
        snapToEdge();
    }

    /**
     * Consumes every event. DOWN records the positions, MOVE drags the window so the finger keeps
     * its offset inside the view, and UP or CANCEL either handles a tap or snaps after a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int screenWidth = LayoutUtil.screenWidth(getContext());

        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffset = new PointF(event.getX(), event.getY());
                touchStart = new PointF(event.getRawX(), event.getRawY() - statusBarHeight);
                touchCurrent = new PointF(touchStart.x, touchStart.y);

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap needs movement under touchSlop on both axes; e.g. with slop 16, a move of
                // (10, 15) is a tap and (10, 16) is not.
                if (GeometryUtil.isWithinSlop(touchCurrent, touchStart, touchSlop)) {
                    // A tap jumps straight to the nearer edge without animation and saves at once.
                    params.x = params.x <= screenWidth / 2 ? 0 : screenWidth;
                    updateLayout(params, true);
                    performClick();
                    // Runs after the forced save because isOnLeftEdge reads the saved position.
                    BubbleState.setOnLeftEdge(isOnLeftEdge());
                }else {
                    // finished moving, let's snap to an edge
                    snapToEdge();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchCurrent = new PointF(event.getRawX(), event.getRawY() - statusBarHeight);
                // Window position is the finger minus its offset inside the view; e.g. finger x
                // 300 with offset 20 puts the window at 280.
                params.x = (int) (touchCurrent.x - touchOffset.x);
                params.y = (int) (touchCurrent.y - touchOffset.y);

                updateLayout(params, false);

                break;
        }
        return true;
    }
}
