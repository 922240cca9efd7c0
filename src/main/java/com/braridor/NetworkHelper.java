/*
 * Process-wide singleton that reports whether the device has a connected network. It asks the
 * platform ConnectivityManager, obtained from the context returned by Tyody.getAppContext().
 */
package com.braridor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alice.beauty.camera.Tyody;

public class NetworkHelper {
    private static final NetworkHelper INSTANCE = new NetworkHelper();
    private int defaultColorId;

    public static NetworkHelper getInstance() {
        return INSTANCE;
    }

    public void setDefaultColorId(int defaultColorId) {
        this.defaultColorId = defaultColorId;
    }

    public boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Tyody.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null result means there is no default network, so this returns false. A network that
        // is present but not yet connected also returns false.
        return info != null && info.isConnected();
    }
}
