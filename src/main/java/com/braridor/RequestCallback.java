/*
 * Lifecycle callbacks for a request: start, success with its text, finish and error.
 */
package com.braridor;

public interface RequestCallback {
    void onRequestStart();

    void onRequestSuccess(String source);

    void onRequestFinish();

    void onRequestError(String errorMessage);
}
