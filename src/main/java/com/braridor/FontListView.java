package com.braridor;

public interface FontListView {
    void showLoading();

    void showItems(String items);

    void showContent();

    void showError(String message);
}
