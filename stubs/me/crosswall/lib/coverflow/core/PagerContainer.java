package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

// Stand-in for the cover-flow library's PagerContainer (written here, not the library's code).
public class PagerContainer extends FrameLayout {
    private ViewPager mPager;
    private PageItemClickListener listener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public interface PageItemClickListener {
        void onItemClick(View view, int position);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
            }
        }
    }

    public void setPageItemClickListener(PageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPager == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                && listener != null && mPager.getAdapter() != null) {
            float pageSpan = mPager.getWidth() + mPager.getPageMargin();
            int position = mPager.getCurrentItem() + (int) Math.floor((ev.getX() - mPager.getLeft()) / pageSpan);
            if (position >= 0 && position < mPager.getAdapter().getCount()) {
                listener.onItemClick(this, position);
            }
        }
        MotionEvent moved = MotionEvent.obtain(ev);
        moved.offsetLocation(-mPager.getLeft(), -mPager.getTop());
        boolean handled = mPager.dispatchTouchEvent(moved);
        moved.recycle();
        return handled;
    }
}
