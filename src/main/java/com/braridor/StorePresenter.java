/*
 * Fetches a text response over HTTP on a shared thread pool and reports to whichever of three view
 * types is attached. request signals the start on the calling thread, downloads on a worker
 * thread, then posts onSuccess or onFailure to the main thread, where each attached view is
 * notified. detachView nulls all three views, so a response arriving after detach reaches none of
 * them. Subclasses override the three hooks to report elsewhere.
 */
package com.braridor;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorePresenter {
    /**
     * Cached pool shared by every presenter: concurrent requests each get a thread, and idle
     * threads are reused.
     */
    static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private StoreView storeView;
    private StoreDataView dataView;
    private RequestCallback callback;
    /**
     * Stored before the request starts so that reload can repeat it.
     */
    private String lastUrl;

    public void attachView(StoreView view) {
        storeView = view;
    }

    public void attachView(StoreDataView view) {
        dataView = view;
    }

    public void attachView(RequestCallback view) {
        callback = view;
    }

    public void detachView() {
        storeView = null;
        dataView = null;
        callback = null;
    }

    public void request(String url) {
        lastUrl = url;
        // Runs on the caller's thread before the worker task is queued, so views see the loading
        // state first.
        onStart();
        String target = ServerSetting.url(url);
        EXECUTOR.execute(() -> {
            try {
                String body = get(target);
                // Results go through the main looper so that view callbacks run on the UI thread.
                onMain(() -> onSuccess(body));
            } catch (IOException e) {
                // The failure text is the exception's toString, so a 404 reply reads
                // java.io.IOException: HTTP 404 followed by the URL.
                onMain(() -> onFailure(e.toString()));
            }
        });
    }

    /**
     * Does nothing until request has run at least once.
     */
    public void reload() {
        if (lastUrl != null) {
            request(lastUrl);
        }
    }

    protected void onStart() {
        if (storeView != null) storeView.onLoadStart();
        if (dataView != null) dataView.showLoading();
        if (callback != null) callback.onRequestStart();
    }

    protected void onSuccess(String body) {
        if (storeView != null) {
            storeView.onLoadSuccess(body);
            storeView.onLoadFinished();
        }
        if (dataView != null) {
            dataView.onDataLoaded(body);
            dataView.showContent();
        }
        if (callback != null) {
            callback.onRequestSuccess(body);
            callback.onRequestFinish();
        }
    }

    protected void onFailure(String message) {
        if (storeView != null) storeView.onLoadFailed(message);
        if (dataView != null) dataView.onLoadFailed(message);
        if (callback != null) callback.onRequestError(message);
    }

    static void onMain(Runnable runnable) {
        // Builds a main-looper Handler on each call, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 10000 ms, and the timeout reaches request as an
        // IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            // Every status other than 200, other 2xx codes included, counts as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks until end of stream, then decodes the whole body as UTF-8.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // Runs after a successful read and after every thrown exception.
            conn.disconnect();
        }
    }
}
