package com.braridor;

public class PrefKeys {
    public static final String X = "edge_dock_x";
    public static final String Y = "edge_dock_y";
}
