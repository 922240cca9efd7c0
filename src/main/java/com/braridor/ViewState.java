/*
 * The three display states a view can be in: loading, showing content, or showing an error.
 */
package com.braridor;

public enum ViewState {
    LOADING, CONTENT, ERROR
}
