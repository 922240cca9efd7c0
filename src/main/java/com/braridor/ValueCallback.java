/*
 * A generic one-method callback that hands a changed value of type T to its listener.
 */
package com.braridor;

public interface ValueCallback<T> {
    void onValueChanged(T value);
}
