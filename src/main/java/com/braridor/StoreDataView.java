/*
 * Callbacks StorePresenter drives: showLoading, then onDataLoaded and showContent, or
 * onLoadFailed.
 */
package com.braridor;

public interface StoreDataView {
    void showLoading();

    void onDataLoaded(String json);

    void showContent();

    void onLoadFailed(String error);
}
