// Stands in for the app's backend server (the net/ServiceApi paths under AuthResultClient.getBaseUrl()).
package com.sj.sjbrowser.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers every ServiceApi POST path with the envelope {"code", "errmsg", "data"} (code OK or FAIL),
 * after checking the request's sign. Also serves GET /page/&lt;key&gt; (html) and GET /files/&lt;name&gt;
 * (a download, or a picture for a .png). Data comes from backend.json, where {base} stands for the live base URL.
 */
public class Backend {

    /** The system property AuthResultClient.getBaseUrl() reads. */
    public static final String PROPERTY = "sjbrowser.baseUrl";
    public static final int OK = 0;
    public static final int FAIL = 1;

    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static ExecutorService executor;
    private static String base;
    private static JsonObject data;
    private static final Map<String, JsonArray> advice = new ConcurrentHashMap<>();

    /**
     * Starts the server (once) and sets PROPERTY to its base URL, which ends in "/". A restart reuses
     * the previous port when it is still free, since the app keeps the base URL it first read.
     */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            bind();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    private static void bind() throws IOException {
        String last = System.getProperty(PROPERTY, "");
        int port = last.startsWith("http://127.0.0.1:") ? Integer.parseInt(last.replaceAll("\\D+$", "").substring(17)) : 0;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = JsonParser.parseString(read(Backend.class.getResourceAsStream("/backend.json"))
                .replace("{base}", base)).getAsJsonObject();
        advice.clear();
        server.createContext("/", Backend::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().substring(1);
            if (path.startsWith("page/")) {
                page(ex, path.substring(5), uri.getRawQuery());
            } else if (path.startsWith("files/")) {
                file(ex, path.substring(6));
            } else {
                Map<String, String> form = query(read(ex.getRequestBody()));
                JsonObject reply = new JsonObject();
                try {
                    checkSign(form);
                    reply.add("data", api(path, form));
                    reply.addProperty("code", OK);
                    JsonElement msg = data.getAsJsonObject("messages").get(path);
                    reply.addProperty("errmsg", msg != null ? msg.getAsString() : "ok");
                } catch (IllegalArgumentException e) {
                    reply.addProperty("code", FAIL);
                    reply.addProperty("errmsg", e.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (NotFound e) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The app's rule: sorted key+value pairs except sign, then the app's secret; SHA-1, upper-case hex. */
    private static void checkSign(Map<String, String> form) {
        String sign = required(form, "sign");
        JsonElement secret = data.getAsJsonObject("apps").get(String.valueOf(form.get("appId")));
        if (secret == null) {
            throw new IllegalArgumentException("未知的appId");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret.getAsString());
        if (!sha1(sb.toString()).equals(sign)) {
            throw new IllegalArgumentException("签名错误");
        }
    }

    /** Throws NotFound for an unknown path, IllegalArgumentException for a refused request. */
    private static JsonElement api(String path, Map<String, String> form) {
        switch (path) {
            case "interface-edition/version-info":
                return version(form.containsKey("cVersion") ? form.get("cVersion") : "");
            case "configuration-info/about-info":
                return data.get("about");
            case "user-mobile-info/save-info": {
                JsonObject record = GSON.toJsonTree(form).getAsJsonObject();
                for (String k : new String[]{"appId", "time", "sign"}) {
                    record.remove(k);
                }
                required(form, "mobile_serial_number");
                record.addProperty("update_at", now());
                return record;
            }
            case "app-advert/start-list":
                return data.get("banners");
            case "nav-info/recommend-nav-list":
                return listOf(data.get("navs"));
            case "tab-nav/tab-list":
                return listOf(data.get("tabs"));
            case "nav-info/search-nav-list":
                return listOf(data.get("searchNav"));
            case "info-flow/flow-list":
                return flow(required(form, "tabMark"), required(form, "flowChannel"), form.get("pgKey"));
            case "help-advice/save-advice": {
                JsonObject item = new JsonObject();
                item.addProperty("title", required(form, "title"));
                item.addProperty("content", required(form, "content"));
                item.addProperty("reply_text", data.get("adviceReply").getAsString());
                item.addProperty("create_at", now());
                JsonArray list = advice.computeIfAbsent(required(form, "serialNumber"), k -> new JsonArray());
                synchronized (list) {
                    list.add(item);
                }
                return null;
            }
            case "help-advice/get-advice": {
                JsonArray list = advice.getOrDefault(required(form, "serialNumber"), new JsonArray());
                synchronized (list) {
                    return listOf(list.deepCopy());
                }
            }
            default:
                throw new NotFound();
        }
    }

    /** isUpgrade: 0 when the client is at (or past) the latest version, 1 for a newer one, 2 when it is forced. */
    private static JsonObject version(String cVersion) {
        JsonObject v = data.getAsJsonObject("version");
        String latest = v.get("latest").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("isUpgrade", compare(latest, cVersion) <= 0 ? 0 : v.get("force").getAsBoolean() ? 2 : 1);
        info.addProperty("cVersion", cVersion);
        info.addProperty("nextVersion", latest);
        info.addProperty("versionText", v.get("text").getAsString());
        info.addProperty("versionLink", v.get("link").getAsString());
        info.addProperty("flowLinks", v.get("flowLinks").getAsString());
        return info;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    /** The items of the tab with this mark and channel that come after pgKey (from the start without it), one page long. */
    private static JsonArray flow(String tabMark, String flowChannel, String pgKey) {
        boolean known = false;
        for (JsonElement t : data.getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject();
            known |= tabMark.equals(tab.get("tab_mark").getAsString()) && flowChannel.equals(tab.get("tab_channel").getAsString());
        }
        if (!known) {
            throw new IllegalArgumentException("频道不存在");
        }
        int size = data.get("pageSize").getAsInt();
        boolean after = pgKey == null;
        JsonArray page = new JsonArray();
        for (JsonElement n : data.getAsJsonArray("news")) {
            JsonObject news = n.getAsJsonObject();
            if (!tabMark.equals(news.get("tab_mark").getAsString())) {
                continue;
            }
            if (after && page.size() < size) {
                page.add(news);
            }
            after |= news.get("rowkey").getAsString().equals(pgKey);
        }
        return page;
    }

    /** A news article by rowkey, or an entry of "pages"; the query's values are shown below it. */
    private static void page(HttpExchange ex, String key, String rawQuery) throws IOException {
        String title = null;
        String body = null;
        for (JsonElement n : data.getAsJsonArray("news")) {
            JsonObject news = n.getAsJsonObject();
            if (key.equals(news.get("rowkey").getAsString())) {
                title = news.get("topic").getAsString();
                body = news.get("source").getAsString() + " " + news.get("date").getAsString();
            }
        }
        if (title == null) {
            JsonObject p = found(data.getAsJsonObject("pages").getAsJsonObject(key));
            title = p.get("title").getAsString();
            body = p.get("body").getAsString();
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h1>").append(escape(title)).append("</h1><p>").append(escape(body));
        for (String value : query(rawQuery).values()) {
            html.append(' ').append(escape(value));
        }
        html.append("</p></body></html>");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A file of the size and type its data gives, named in Content-Disposition; any .png name is a picture of
     * one colour, drawn from the name.
     */
    private static void file(HttpExchange ex, String name) throws IOException {
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + URLEncoder.encode(name, "UTF-8"));
        if (name.endsWith(".png")) {
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f));
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        JsonObject f = found(data.getAsJsonObject("files").getAsJsonObject(name));
        byte[] bytes = new byte[f.get("size").getAsInt()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + name.hashCode());
        }
        if (f.has("stream")) {
            // made as it is sent: 1 KB every 20 ms, chunked, with no length and no Content-Disposition
            ex.getResponseHeaders().remove("Content-Disposition");
            ex.getResponseHeaders().set("Content-Type", f.get("type").getAsString());
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            for (int i = 0; i < bytes.length; i += 1024) {
                out.write(bytes, i, Math.min(1024, bytes.length - i));
                out.flush();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            out.close();
            return;
        }
        send(ex, 200, f.get("type").getAsString(), bytes);
    }

    private static JsonObject found(JsonObject o) {
        if (o == null) {
            throw new NotFound();
        }
        return o;
    }

    private static JsonObject listOf(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static String required(Map<String, String> form, String key) {
        String v = form.get(key);
        if (v == null || v.isEmpty()) {
            throw new IllegalArgumentException("缺少参数" + key);
        }
        return v;
    }

    private static Map<String, String> query(String s) throws IOException {
        Map<String, String> map = new TreeMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static class NotFound extends RuntimeException {
    }
}
