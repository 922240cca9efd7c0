/*
 * Checks that TabLayoutPageListener keeps a TabLayout's selected tab in step with a ViewPager. It
 * builds three tabs and a three-page pager, puts both in one activity's content view, and attaches
 * the listener to the pager. It then moves the pager to a page and checks that the tab with the
 * same index becomes selected.
 */
package com.braridor;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutPageListenerTest {
    @Test
    public void tabFollowsPager() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The theme is applied before any view is built, so the TabLayout and ViewPager created
        // next read their styled attributes from it.
        activity.setTheme(com.alice.beauty.camera.R.style.AppTheme);
        TabLayout tabs = new TabLayout(activity);
        for (int i = 0; i < 3; i++) {
            tabs.addTab(tabs.newTab().setText("T" + i));
        }
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // The page count of 3 matches the three tabs, so each page index has a tab at the same
        // index.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is an empty View added to the container, and that view also serves as
                // the page's key object.
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view that instantiateItem returns, so identity comparison
                // is enough.
                return view == object;
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.addView(tabs);
        root.addView(pager);
        activity.setContentView(root);
        // The listener is attached after the adapter and content view are in place, so only the
        // page moves below can trigger it.
        pager.addOnPageChangeListener(new TabLayoutPageListener(tabs));

        // Passing false jumps to the page without smooth scrolling, so the page-change callback
        // has run before the assert.
        pager.setCurrentItem(2, false);
        assertEquals(2, tabs.getSelectedTabPosition());
        // Moving back to a lower page checks that the tab follows in both directions, not just
        // toward the last page.
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
