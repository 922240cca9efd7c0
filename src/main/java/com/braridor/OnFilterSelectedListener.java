package com.braridor;

/**
 * The filter strip's listener: told the filter item chosen (also when the strip is reset to its
 * first item).
 */
public interface OnFilterSelectedListener {
    void onFilterSelected(FilterItem item);
}
