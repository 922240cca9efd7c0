package com.braridor;

// Stand-in: with -Dstore.server=http://127.0.0.1:PORT, https://HOST/PATH on the app's hosts goes to
// the StoreServer stand-in as SERVER/HOST/PATH; without it URLs stay as they are.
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
