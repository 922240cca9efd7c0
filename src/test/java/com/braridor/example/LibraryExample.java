/*
 * Builds one vertical screen with a two-tab bar above a SortableGridView of six numbered, coloured
 * tiles, then shows a FloatingView over it. The grid's arrange callback writes the current tile
 * count into the first tab's label, which ties the grid to the tab bar.
 */
package com.braridor.example;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braridor.FloatingView;
import com.tb.bte.SortableGridView;

/**
 * The library's example: a tab bar, a sortable grid of tiles (long press and drag
 * one to move it) and the floating bubble overlay.
 */
public class LibraryExample {
    public static void show(Activity activity) {
        TabLayout tabs = new TabLayout(activity);
        for (String name : new String[]{"Grid", "Bubble"}) {
            tabs.addTab(tabs.newTab().setText(name));
        }

        SortableGridView grid = new SortableGridView(activity);
        // There is one tile per colour, and tiles are numbered from 1, so this array decides how
        // many tiles the grid starts with.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN, Color.YELLOW};
        for (int i = 0; i < colors.length; i++) {
            TextView tile = new TextView(activity);
            tile.setText(String.valueOf(i + 1));
            tile.setGravity(Gravity.CENTER);
            tile.setBackgroundColor(colors[i]);
            grid.addView(tile);
        }
        // The callback only reads how many items it receives. For example, a call with the six
        // starting tiles sets the first tab to "Grid (6)".
        grid.setArrangeCallback((items, reset) -> tabs.getTabAt(0).setText("Grid (" + items.length + ")"));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(grid);
        activity.setContentView(root);

        // The bubble is shown after setContentView, so it is created over an activity that already
        // has its content.
        new FloatingView(activity, true).show();
    }
}
