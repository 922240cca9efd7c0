package com.drarerix.storeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/*
 * STAND-IN for the store's servers: answers the app's hosts as /HOST/PATH (see ServerSetting) from stubs/store-data.
 * Run: mvn -q -o compile exec:java -Dexec.mainClass=com.drarerix.storeserver.StoreServer [-Dstore.port=8080]
 */
public class StoreServer {
    private final File dataDir;
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    private final Map<Integer, byte[]> zips = new LinkedHashMap<>();
    private final JsonArray banners = new JsonArray();
    private final JsonArray recommended = new JsonArray();
    private HttpServer server;

    public StoreServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dataDir, "items.json").toPath()), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            int id = item.get("id").getAsInt();
            // a sticker pack holds only its sticker images and unpacks into sticker/<id>/<id>/, the folder the app checks for
            boolean sticker = "sticker".equals(item.get("type").getAsString());
            byte[] zip = zip(new File(dataDir, String.valueOf(id)), sticker ? id + "/" : "", sticker ? "sticker-" : "");
            item.addProperty("fileLength", zip.length);
            item.addProperty("fileMd5", md5(zip));
            items.put(id, item);
            zips.put(id, zip);
        }
        for (JsonElement id : data.getAsJsonArray("banners")) {
            banners.add(items.get(id.getAsInt()));
        }
        for (JsonElement id : data.getAsJsonArray("recommended")) {
            recommended.add(items.get(id.getAsInt()));
        }
    }

    public StoreServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(1).split("/");
        String host = parts[0];
        String route = path.substring(1 + host.length());
        if (host.equals("backend.example") && route.equals("/api/store")) {
            JsonObject home = new JsonObject();
            home.add("banners", banners);
            home.add("recommended", recommended);
            json(exchange, home);
        } else if (host.equals("backend.example") && parts.length == 4 && parts[1].equals("resource")) {
            file(exchange, parts[2], parts[3]);
        } else if (host.equals("api.sticker-store.example") && route.equals("/api/stickerlist")) {
            json(exchange, ofType("sticker", null, -1));
        } else if (host.equals("api.sticker-store.example") && route.startsWith("/api/sticker/")) {
            json(exchange, item(route.substring("/api/sticker/".length())));
        } else if (host.equals("api.store.example") && route.equals("/api/posterlist")) {
            json(exchange, ofType("postercategory", null, -1));
        } else if (host.equals("api.store.example") && route.startsWith("/api/poster/")) {
            String key = route.substring("/api/poster/".length());
            if (key.matches("\\d+p")) {
                json(exchange, ofType("poster", null, Integer.parseInt(key.substring(0, key.length() - 1))));
            } else {
                json(exchange, ofType("poster", key, -1));
            }
        } else if (host.equals("api.camerastore.example") && route.equals("/api/fontlist")) {
            json(exchange, ofType("font", null, -1));
        } else {
            notFound(exchange);
        }
    }

    private JsonArray ofType(String type, String category, int count) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            if (!item.get("type").getAsString().equals(type)) continue;
            if (category != null && !(item.has("category") && item.get("category").getAsString().equals(category))) continue;
            if (count >= 0 && item.get("count").getAsInt() != count) continue;
            list.add(item);
        }
        return list;
    }

    private JsonElement item(String id) {
        try {
            return items.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void file(HttpExchange exchange, String id, String name) throws IOException {
        byte[] bytes = null;
        String type = "image/png";
        if (name.equals(id + ".zip") && item(id) != null) {
            bytes = zips.get(Integer.parseInt(id));
            type = "application/zip";
        } else {
            File file = new File(new File(dataDir, id), name);
            if (!name.startsWith(".") && file.isFile() && item(id) != null) {
                bytes = Files.readAllBytes(file.toPath());
                type = name.endsWith(".jpg") ? "image/jpeg" : "image/png";
            }
        }
        if (bytes == null) {
            notFound(exchange);
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from < bytes.length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
                send(exchange, 206, type, bytes, from);
                return;
            }
        }
        send(exchange, 200, type, bytes, 0);
    }

    private void json(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            notFound(exchange);
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), 0);
    }

    private void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), 0);
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes, int from) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes, from, bytes.length - from);
        out.close();
    }

    // sorted, time 0: the same bytes (md5) on every start
    static byte[] zip(File dir, String prefix, String only) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = dir.listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    if (!file.isFile() || !file.getName().startsWith(only)) continue;
                    ZipEntry entry = new ZipEntry(prefix + file.getName());
                    entry.setTime(0L);
                    zip.putNextEntry(entry);
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("store.port", "8080"));
        File data = new File(args.length > 1 ? args[1] : System.getProperty("store.data", "stubs/store-data"));
        StoreServer server = new StoreServer(data).start(port);
        System.out.println("store server at http://127.0.0.1:" + server.getPort()
                + " (run the app with -Dstore.server=http://127.0.0.1:" + server.getPort() + ")");
    }
}
