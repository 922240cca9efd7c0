package com.braridor;

/**
 * What a StateView shows: the loading spinner, the error message (a tap target for retry) or
 * nothing, leaving the content beneath it visible.
 */
public enum ViewState {
    LOADING, CONTENT, ERROR
}
