package com.braridor;

/**
 * Stand-in setting: sends the app's requests to the store server stand-in
 * (com.drarerix.storeserver.StoreServer). With the system property store.server set to
 * "http://127.0.0.1:PORT", a URL on one of the app's four hosts becomes
 * "http://127.0.0.1:PORT/HOST/PATH"; without it every URL stays as it is. The presenters,
 * DownloadManager and ImageLoader all pass their URLs through here.
 */
public final class ServerSetting {
    private static final String[] HOSTS = {"backend.example", "api.sticker-store.example",
            "api.store.example", "api.camerastore.example"};

    public static String url(String url) {
        String server = System.getProperty("store.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            String prefix = "https://" + host + "/";
            if (url.startsWith(prefix)) {
                return server + "/" + host + "/" + url.substring(prefix.length());
            }
        }
        return url;
    }
}
