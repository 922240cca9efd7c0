/*
 * Shared helpers for the store tests. One StoreServer serves files from stubs/store-data; it is
 * started on first use and kept for the whole JVM. The remaining helpers run Robolectric's main
 * looper, because background loads and downloads here deliver their results by posting to it.
 * Tests call start() before building activities, then use waitFor, click and clickItem between
 * steps.
 */
package com.drarerix.camera.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braridor.JsonUtil;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.storeserver.StoreServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * The store tests' server: the stand-in on a free loopback port, started once, with
 * store.server pointing at it; and the waits for what background threads post to the main thread.
 */
final class StoreTestServer {
    /**
     * This field is static and never cleared or stopped, so every test in the JVM shares one
     * server and one port.
     */
    private static StoreServer server;

    static synchronized String start() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; getPort returns the port it picked.
            server = new StoreServer(new File("stubs/store-data")).start(0);
        }
        String url = "http://127.0.0.1:" + server.getPort();
        // The property is set on every call, even when the server already exists. A test that
        // pointed store.server elsewhere is therefore reset by the next start().
        System.setProperty("store.server", url);
        return url;
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass runs the main looper, checks the condition, then sleeps 20 ms so background
        // threads can post. After 10000 ms, one last check fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /**
     * Fetches the JSON at hostPath from the server and parses it into StoreItemBeans. The "\\A"
     * delimiter makes the whole body a single token; an empty body makes next() throw
     * NoSuchElementException.
     */
    static ArrayList<StoreItemBean> list(String hostPath) throws Exception {
        try (InputStream in = new URL(start() + "/" + hostPath).openStream()) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return (ArrayList<StoreItemBean>) JsonUtil.parseList(json, StoreItemBean.class);
        }
    }

    /**
     * A tap, then the main looper runs (ButterKnife's click listeners take the next tap only
     * after that).
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickItem(RecyclerView recycler, int position) throws Exception {
        // A RecyclerView outside a window has no size and creates no holders. Measuring and laying
        // out at 480×4000 binds the top rows. A position that does not fit gets a null holder, and
        // the click then throws a NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
