/*
 * Listener for one store load: start, then success and finish, or failure.
 */
package com.braridor;

public interface StoreView {
    void onLoadStart();

    void onLoadSuccess(String response);

    void onLoadFinished();

    void onLoadFailed(String message);
}
