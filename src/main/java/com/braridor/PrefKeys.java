/*
 * Preference key strings for the saved X and Y of the edge dock.
 */
package com.braridor;

public class PrefKeys {
    public static final String EDGE_DOCK_X = "edge_dock_x";
    public static final String EDGE_DOCK_Y = "edge_dock_y";
}
