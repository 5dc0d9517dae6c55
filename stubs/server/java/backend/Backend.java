/*
 * Backend stand-in: a small HTTP server on 127.0.0.1 that answers the endpoints the app's
 * Retrofit services declare, from the seed data under stubs/server/data and from each request.
 * State (likes, comments, posts, read marks...) lives in memory and changes with the requests;
 * reset() reloads the seed. It also serves the files the data's URLs name, which the data writes
 * as "{base}files/<name>" and the server answers with its own address.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend shared;

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, JsonElement> seed = new LinkedHashMap<>();
    /** Mutable state of the areas, rebuilt from the seed by reset(). */
    public final Map<String, Object> state = new LinkedHashMap<>();
    private final List<Runnable> resetters = new ArrayList<>();
    public final Accounts accounts;
    /** The paths asked for since the last reset, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Paths that answer with a failure envelope until the next reset (a test's outage). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    public interface Handler {
        /** Returns the answer's data (wrapped in the success envelope) or a {@link Reply}. */
        Object handle(Request request) throws Exception;
    }

    /** A whole answer: an error envelope, or raw bytes. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static Reply error(String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 1);
        envelope.addProperty("msg", msg);
        envelope.add("data", null);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::dispatch);
        Files.register(this);
        accounts = new Accounts(this);
        HotKeys.register(this);
        Dictionary.register(this);
        Social.register(this);
        FollowPaint.register(this);
        NetSchool.register(this);
        Recommend.register(this);
        Materials.register(this);
        Drawing.register(this);
        Home.register(this);
        App.register(this);
        Me.register(this);
        reset();
    }

    /** The one backend of this process, started on a free port on first use. */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = new Backend(0);
                shared.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    /** Registers what reset() runs to rebuild an area's state from the seed. */
    public void onReset(Runnable resetter) {
        resetters.add(resetter);
    }

    public synchronized void reset() {
        seed.clear();
        state.clear();
        requests.clear();
        failing.clear();
        for (Runnable resetter : resetters) {
            resetter.run();
        }
    }

    /** A fresh copy of a seed file (stubs/server/data/<name>.json). */
    public JsonElement seed(String name) {
        JsonElement element = seed.get(name);
        if (element == null) {
            InputStream in = Backend.class.getResourceAsStream("/data/" + name + ".json");
            if (in == null) {
                throw new IllegalArgumentException("no seed data " + name);
            }
            element = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            seed.put(name, element);
        }
        return element.deepCopy();
    }

    public static Gson gson() {
        return GSON;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            requests.add(request.path);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                    if (entry.getKey().endsWith("/*") && request.path.startsWith(entry.getKey().substring(0, entry.getKey().length() - 1))) {
                        handler = entry.getValue();
                        break;
                    }
                }
            }
            Reply reply;
            if (failing.contains(request.path)) {
                reply = error("服务器繁忙");
            } else if (handler == null) {
                reply = new Reply(404, "text/plain", ("no route " + request.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Object result;
                synchronized (this) {
                    result = handler.handle(request);
                }
                if (result instanceof Reply) {
                    reply = (Reply) result;
                } else {
                    JsonObject envelope = new JsonObject();
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "success");
                    envelope.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                    String json = GSON.toJson(envelope).replace("{base}", baseUrl());
                    reply = new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
                }
            }
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** One request: its path (no leading slash), query and form parameters, body and token. */
    public static class Request {
        public final String method;
        public final String path;
        public final String token;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public final String contentType;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            token = exchange.getRequestHeaders().getFirst("token");
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            parse(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(buffer);
            body = buffer.toByteArray();
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        public String str(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        public int integer(String name, int fallback) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            return Integer.parseInt(value.trim());
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The items of one page; page numbers start at first (1 for most endpoints, 0 for some). */
    public static JsonArray page(JsonArray all, int page, int size, int first) {
        JsonArray result = new JsonArray();
        int from = Math.max(0, (page - first) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            result.add(all.get(i));
        }
        return result;
    }
}
