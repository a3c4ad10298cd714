// State and endpoints of the replacement server: accounts, loads and stops, logs and turns, trips, lists and messages, loaded from seed.json.
package com.tsengvn.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public final class Backend {
    /** One answer: status code, content type and bytes. */
    public static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** One call: its host, path and parameters (query, form or JSON body, looked up without case). */
    public static final class Call {
        final String method;
        final String host;
        final String path;
        final Map<String, String> headers;
        final byte[] raw;
        final Map<String, JsonElement> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Call(String method, String host, String path, Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.raw = raw;
        }

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        JsonElement json(String key) {
            JsonElement e = p.get(key);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    return JsonParser.parseString(e.getAsString());
                } catch (RuntimeException notJson) {
                    return e;
                }
            }
            return e == null ? JsonNull.INSTANCE : e;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    JsonObject db;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    /** Paths whose next call answers a server error (the tests' "fail" route). */
    private final java.util.Set<String> failing = new java.util.HashSet<>();

    public Backend() {
        reset();
        Routes.register(this);
    }

    /** Loads seed.json again: the state every test class starts from (the tests' listener calls it through the "reset" route). */
    synchronized void reset() {
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        failing.clear();
        // The seed's ELD days (daily logs, carrier edits and their message, GeoTab logs and drive times, state miles) and dash-cam events move with today (Central), in either date form.
        for (String days : new String[] {"smlogs", "carrierEdits", "Messages", "geotabLogs", "geotabUnassigned", "stateMiles", "cameraEvents"}) {
            db.add(days, JsonParser.parseString(java.util.regex.Pattern.compile("\\d\\d/\\d\\d/2026|2026-(\\d\\d)-(\\d\\d)").matcher(list(days).toString()).replaceAll(d -> {
                if (d.group(1) == null) return day(d.group());
                String moved = day(d.group(1) + "/" + d.group(2) + "/2026");
                return moved.substring(6) + "-" + moved.substring(0, 5).replace('/', '-');
            })));
        }
        for (JsonElement log : list("smlogs")) Routes.totals(log.getAsJsonObject());
    }

    /** A seed day (MM/dd/yyyy, written as of 12/16/2026) as the server dates it: as many days from today (Central). */
    public static String day(String seedDay) {
        java.text.SimpleDateFormat mdy = new java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US);
        mdy.setTimeZone(java.util.TimeZone.getTimeZone("America/Chicago"));
        try {
            // Noon keeps a daylight-saving change from moving the date.
            long today = mdy.parse(mdy.format(new java.util.Date())).getTime() + 12L * 3600 * 1000;
            return mdy.format(new java.util.Date(today + mdy.parse(seedDay).getTime() - mdy.parse("12/16/2026").getTime()));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(seedDay, e);
        }
    }

    /** The hosts the code calls; the server's certificate names them (others are added when first asked for). */
    public List<String> hosts() {
        List<String> hosts = new ArrayList<>();
        for (JsonElement h : list("hosts")) hosts.add(h.getAsString());
        return hosts;
    }

    /** The next call of path answers a server error. */
    synchronized void failNext(String path) {
        failing.add(key(path));
    }

    /** Whether the next call of path is still to fail; the app's tests wait on it. */
    public synchronized boolean failsNext(String path) {
        return failing.contains(key(path));
    }

    void route(Function<Call, Object> handler, String... paths) {
        for (String path : paths) routes.put(key(path), handler);
    }

    private static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) k = k.substring(1);
        while (k.endsWith("/") || k.endsWith("?")) k = k.substring(0, k.length() - 1);
        return k;
    }

    public synchronized Reply handle(String method, String host, String target, Map<String, String> headers, byte[] body) {
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
            try {
                body = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes();
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("gzip body", e);
            }
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Call c = new Call(method, host == null ? "" : host.toLowerCase(Locale.ROOT), URLDecoder.decode(path, StandardCharsets.UTF_8), headers, body);
        if (q >= 0) form(c, target.substring(q + 1));
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(c, text);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(c, type, body);
        } else if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) c.p.put(e.getKey(), e.getValue());
            } catch (RuntimeException notJson) {
                c.p.put("body", new JsonPrimitive(text));
            }
        } else if (!text.isEmpty()) {
            c.p.put("body", new JsonPrimitive(text));
        }
        if (failing.remove(key(c.path))) return json(500, env("Server error", 500, null));
        Function<Call, Object> handler = routes.get(c.host + "/" + key(c.path));
        if (handler == null) handler = routes.get(key(c.path));
        if (handler == null) handler = routes.get(c.host);
        if (handler == null) return json(404, env("No such call: " + c.path, 404, null));
        Object out = handler.apply(c);
        if (out instanceof Reply) return (Reply) out;
        if (out instanceof String) return new Reply(200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        return json(200, out);
    }

    private static Reply json(int code, Object out) {
        String text = out instanceof JsonElement ? GSON.toJson((JsonElement) out) : GSON.toJson(out);
        return new Reply(code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void form(Call c, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            c.p.put(k, new JsonPrimitive(v));
        }
    }

    /** Keeps the text parts of a multipart body as parameters and the file parts' names and sizes. */
    private static void multipart(Call c, String type, byte[] body) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                c.p.put(name.group(1), new JsonPrimitive("file:" + value.length()));
            } else {
                c.p.put(name.group(1), new JsonPrimitive(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    // ---- store helpers

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The records of a collection whose fields equal the given key/value pairs (case-insensitive values); the app's tests read the server's state through it. */
    public List<JsonObject> where(String name, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < kv.length && match; i += 2) match = str(o, kv[i]).equalsIgnoreCase(kv[i + 1]);
            if (match) out.add(o);
        }
        return out;
    }

    public JsonObject first(String name, String... kv) {
        List<JsonObject> found = where(name, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    int nextId(String counter) {
        JsonObject ids = db.has("ids") ? db.getAsJsonObject("ids") : new JsonObject();
        db.add("ids", ids);
        int next = (ids.has(counter) ? ids.get(counter).getAsInt() : 1000) + 1;
        ids.addProperty(counter, next);
        return next;
    }

    /** The usual envelope the code's beans read: Message, Status and Body. */
    static JsonObject env(String message, int status, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        o.addProperty("Status", status);
        o.addProperty("Error_Code", status == 200 ? "100" : String.valueOf(status));
        o.add("Body", body == null ? JsonNull.INSTANCE : body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        return o;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }
}
