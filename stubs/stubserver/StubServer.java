/*
 * Stand-in for the app's back end (AppConfig.ENVIRONMENT.baseUrl), which can't be had. A small HTTP
 * server on loopback that answers the POST endpoints the three Retrofit stacks call, from the data
 * set in data.json and the state it keeps while it runs (see BackEnd), and serves (GET) the images
 * its answers name under its own base URL. Not the real service.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers in the wrappers the app parses: NetResult / HttpResult {code, message, source} with code 1
 * for success; paged lists with the page {rows, total, current, pages, size} as source (and the
 * same fields mirrored at the top level, for the paging wrappers); the reader MVP BaseResult
 * {source: {result: {status: {code: 0, msg}, data}}}.
 */
public final class StubServer {

    /** Path of the app's base URL (https://api.service.example/app/ in Environment.kt). */
    static final String PATH_PREFIX = "/app/";

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    static final Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();

    private final HttpServer server;
    private final BackEnd backEnd;

    private StubServer(String aesKey) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backEnd = new BackEnd(aesKey, baseUrl());
        server.createContext(PATH_PREFIX, this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts on a free loopback port; the AES key comes from the system property stubserver.aesKey. */
    public static StubServer start() {
        return start(System.getProperty("stubserver.aesKey"));
    }

    public static StubServer start(String aesKey) {
        try {
            return new StubServer(aesKey);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH_PREFIX;
    }

    /** The last SMS code issued for a phone number (the stand-in sends no SMS), or null. */
    public String lastSmsCode(String phone) {
        return backEnd.smsCode(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start();
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange);
            return;
        }
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath().substring(PATH_PREFIX.length());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            answer = backEnd.answer(new Request(path, type, raw));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(500, "服务器错误: " + e.getMessage());
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean unknown = answer.get("code").getAsInt() == 404;
        exchange.sendResponseHeaders(unknown ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A GET: an image of the data set (drawn) or one that was uploaded, under this server's base URL. */
    private void serveFile(HttpExchange exchange) throws IOException {
        Upload file = backEnd.file(exchange.getRequestURI().getPath().substring(PATH_PREFIX.length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.type);
        exchange.sendResponseHeaders(200, file.bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    // ---------------------------------------------------------------- wrappers

    static JsonObject ok(Object source) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", "成功");
        o.add("source", GSON.toJsonTree(source));
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("source", null);
        return o;
    }

    /** One page of a list: the page object as source, its fields mirrored at the top level. */
    static JsonObject page(java.util.List<?> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int current = Math.max(pageNum, 1);
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonObject p = new JsonObject();
        p.add("rows", GSON.toJsonTree(all.subList(from, to)));
        p.addProperty("total", all.size());
        p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("size", size);
        JsonObject o = ok(p);
        for (String k : p.keySet()) o.add(k, p.get(k));
        return o;
    }

    /** The reader MVP BaseResult shape; the outer code is 1 so NetResult callers of a path agree. */
    static JsonObject mvp(Object data) {
        return mvpStatus(0, "成功", data);
    }

    static JsonObject mvpFail(String msg) {
        return mvpStatus(1, msg, null);
    }

    private static JsonObject mvpStatus(int statusCode, String msg, Object data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", statusCode);
        status.addProperty("msg", msg);
        JsonObject result = new JsonObject();
        result.add("status", status);
        result.add("data", GSON.toJsonTree(data));
        JsonObject source = new JsonObject();
        source.add("result", result);
        JsonObject o = ok(source);
        o.addProperty("message", msg);
        return o;
    }

    // ---------------------------------------------------------------- chapter text

    /**
     * Encrypts as AesEncryptUtils decrypts: AES/CBC/NoPadding, key = the key string's UTF-8 bytes,
     * IV = the key string's "!"-separated parts in reverse order joined by "!", text zero-filled
     * to the block size (the app trims it), Base64 without line breaks.
     */
    static String encryptChapter(String key, String json) {
        try {
            String[] parts = key.split("!", -1);
            StringBuilder iv = new StringBuilder();
            for (int i = parts.length - 1; i >= 0; i--) {
                iv.append(parts[i]);
                if (i != 0) iv.append('!');
            }
            byte[] text = json.getBytes(StandardCharsets.UTF_8);
            byte[] padded = java.util.Arrays.copyOf(text, (text.length + 15) / 16 * 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.toString().getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException("chapter key unusable (AES needs a 16-byte key string)", e);
        }
    }

    // ---------------------------------------------------------------- request

    /** A file of a request or an answer: its content type and bytes. */
    static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A request body: JSON (stacks 1 and 2), form fields or multipart (uploads: its fields and its files). */
    static final class Request {
        final String path;
        final JsonObject body;
        final java.util.List<Upload> files = new java.util.ArrayList<>();
        /** Form fields: the older reader's BookService posts them (FormObjConverterFactory). */
        final boolean form;

        Request(String path, String contentType, byte[] raw) {
            this.path = path;
            String type = contentType == null ? "" : contentType.toLowerCase();
            form = type.startsWith("application/x-www-form-urlencoded");
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                body = new JsonObject();
                readParts(contentType, raw);
            } else if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else {
                body = new JsonObject();
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) body.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        /** Each part: a file (it names a filename) or a form field. */
        private void readParts(String contentType, byte[] raw) {
            int b = contentType.toLowerCase().indexOf("boundary=");
            if (b < 0) return;
            byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(raw, delimiter, start);
                int blank = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || blank < 0 || blank > next) return;
                String headers = new String(raw, start, blank - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(raw, blank + 4, Math.max(blank + 4, next - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                if (headers.contains("filename=")) {
                    files.add(new Upload(partType.find() ? partType.group(1) : "application/octet-stream", content));
                } else if (name.find()) {
                    body.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The first of the keys that is set, for fields the stacks name differently. */
        String str(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        int integer(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        java.util.List<String> list(String key) {
            java.util.List<String> out = new java.util.ArrayList<>();
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            } else {
                for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            }
            return out;
        }
    }
}
