/*
 * Callback that reports which child index of a parent view group changed.
 */
package com.braridor;

import android.view.ViewGroup;

public interface ViewGroupCallback {
    void onChildChanged(ViewGroup parent, int changedViewIndex);
}
