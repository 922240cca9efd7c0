package com.braridor;

/**
 * The font list's side of StoreFontListPresenter.
 */
public interface FontListView {
    void showLoading();

    void showItems(String items);

    void showContent();

    void showError(String message);
}
