/*
 * StorePresenter variant that reports to a FontListView: loading on start, then the raw body and
 * content on success, or the message on failure. detachView clears this view along with the
 * parent's views, so late responses reach no view.
 */
package com.braridor;

public class StoreFontListPresenter extends StorePresenter {
    private FontListView view;

    public void attachView(FontListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadFontList(String url) {
        request(url);
    }

    @Override
    protected void onStart() {
        if (view != null) view.showLoading();
    }

    @Override
    protected void onSuccess(String body) {
        if (view != null) {
            view.showItems(body);
            view.showContent();
        }
    }

    @Override
    protected void onFailure(String message) {
        if (view != null) view.showError(message);
    }
}
