package com.braridor;

public interface FontListView {
    void showLoading();

    void showItems(String json);

    void showContent();

    void showError(String message);
}
