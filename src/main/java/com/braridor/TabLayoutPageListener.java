package com.braridor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

/**
 * A {@link ViewPager.OnPageChangeListener} which keeps the selected tab and the indicator of the
 * provided {@link TabLayout} in sync with the page changes.
 * <p/>
 * The TabLayout is stored weakly.
 */
public class TabLayoutPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Weak, so this listener does not keep the TabLayout alive; every callback does nothing once
     * it is gone.
     */
    private final WeakReference<TabLayout> layoutRef;

    private int scrollState;
    /**
     * Kept so a settle can be told apart by the state that came before it.
     */
    private int previousScrollState;

    public TabLayoutPageListener(TabLayout layout) {
        layoutRef = new WeakReference<>(layout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Previous must be copied before the current state is overwritten.
        previousScrollState = scrollState;
        this.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final TabLayout layout = layoutRef.get();
        if (layout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = scrollState != ViewPager.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager.SCROLL_STATE_DRAGGING;
            // Update the indicator unless we're settling after being idle
            final boolean updateIndicator = scrollState != ViewPager.SCROLL_STATE_SETTLING
                    || previousScrollState != ViewPager.SCROLL_STATE_IDLE;
            // TabLayout's public setScrollPosition always moves the indicator.
            if (updateIndicator) {
                layout.setScrollPosition(position, positionOffset, updateText);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        final TabLayout layout = layoutRef.get();
        // Skips pages with no tab and tabs that are already selected.
        if (layout != null && layout.getSelectedTabPosition() != position
                && position < layout.getTabCount()) {
            // Select the tab; TabLayout's public select also moves the indicator.
            layout.getTabAt(position).select();
        }
    }

    public void reset() {
        // Both states go back to idle, so text and indicator update until the next state change.
        scrollState = ViewPager.SCROLL_STATE_IDLE;
        previousScrollState = ViewPager.SCROLL_STATE_IDLE;
    }
}
