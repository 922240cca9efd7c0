package com.braridor;

/**
 * The sticker screens' side of StorePresenter.
 */
public interface RequestCallback {
    void onRequestStart();

    void onRequestSuccess(String source);

    void onRequestFinish();

    void onRequestError(String errorMessage);
}
