package com.braridor;

/**
 * The poster lists' side of StorePresenter.
 */
public interface StoreDataView {
    void showLoading();

    void onDataLoaded(String json);

    void showContent();

    void onLoadFailed(String error);
}
