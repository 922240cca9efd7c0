/*
 * Callback that receives the FilterItem the user picked from a filter list.
 */
package com.braridor;

public interface OnFilterSelectedListener {
    void onFilterSelected(FilterItem item);
}
