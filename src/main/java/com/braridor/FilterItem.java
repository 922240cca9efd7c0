/*
 * Row model for filter lists: filter type, icon resource, display name and a selected flag that
 * FilterAdapter.select rewrites.
 */
package com.braridor;

public class FilterItem {
    public FilterType filterType;
    public int imageRes;
    public String name;
    public boolean selected;

    public FilterItem(FilterType filterType, int imageRes, String name, boolean selected) {
        this.filterType = filterType;
        this.imageRes = imageRes;
        this.name = name;
        this.selected = selected;
    }
}
