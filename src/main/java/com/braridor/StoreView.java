package com.braridor;

/**
 * The store home's side of StorePresenter.
 */
public interface StoreView {
    void onLoadStart();

    void onLoadSuccess(String response);

    void onLoadFinished();

    void onLoadFailed(String message);
}
