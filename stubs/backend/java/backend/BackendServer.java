package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server (every call of com.talbelix.data.net.retrofit.ApiService goes to
 * router.php/&lt;path&gt; under the base URL). Listens on 127.0.0.1 at the port of the system
 * property backend.port (default 8765) and serves the data of stubs/backend/data.json (system
 * property backend.data), held in memory. Every endpoint but the sign-in ones needs the header
 * "authorization: Bearer &lt;token&gt;" of a live session and answers 401 without it.
 * Each group of endpoints registers its handlers in one class (AuthApi, SessionApi, DashboardApi,
 * MarketplaceApi, ColaApi, EntityToolsApi, FinanceApi, ProfileApi).
 */
public final class BackendServer {

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Http.Handler handler;

        Route(String method, String pattern, boolean open, Http.Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** The {name} values of path, or null when the route doesn't match it. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static final String PREFIX = "/router.php/";
    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile Store store;

    private BackendServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 8765);
        start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + PREFIX);
    }

    /**
     * Loads the seed data afresh and serves it; returns the store for in-process tests. A server
     * that is running already goes on serving, the new data, on its port: a test starts no second
     * server on a port its last one has only just left. Signed-in tokens stay: an app of the last
     * test whose calls are still on their way is answered, not told its session is gone.
     */
    public static synchronized Store start(int port) throws IOException {
        Store fresh = Store.load(Path.of(System.getProperty("backend.data", "stubs/backend/data.json")));
        if (store != null) {
            fresh.sessions.putAll(store.sessions);
        }
        store = fresh;
        routes.clear();
        AuthApi.register(store);
        SessionApi.register(store);
        DashboardApi.register(store);
        MarketplaceApi.register(store);
        ColaApi.register(store);
        EntityToolsApi.register(store);
        FinanceApi.register(store);
        SignInExtrasApi.register(store);
        DashboardContentApi.register(store);
        ProfileApi.register(store);
        CustomerApi.register(store);
        ShippingApi.register(store);
        SurveyApi.register(store);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::serve);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.start();
        }
        return store;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The running server's data. */
    public static Store store() {
        return store;
    }

    /** Adds an endpoint; pattern is the path after router.php/, with {name} for a path value. */
    public static void route(String method, String pattern, boolean open, Http.Handler handler) {
        routes.add(new Route(method, pattern, open, handler));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Http.Reply.error(500, "Server error: " + e);
        }
        byte[] bytes = reply.json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Http.Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            return Http.Reply.error(404, "Not found");
        }
        String[] segments = path.substring(PREFIX.length()).split("/");
        String method = exchange.getRequestMethod();
        List<Route> routes;
        Store store;
        synchronized (BackendServer.class) {
            // not while start() registers the routes of new data
            routes = List.copyOf(BackendServer.routes);
            store = BackendServer.store;
        }
        for (Route route : routes) {
            Map<String, String> pathParams = route.match(method, segments);
            if (pathParams == null) {
                continue;
            }
            String token = bearer(exchange.getRequestHeaders().getFirst("authorization"));
            Store.Session session = token == null ? null : store.sessions.get(token);
            if (!route.open && session == null) {
                return Http.Reply.error(401, "Unauthorized");
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                body = EntityToolsApi.formFields(contentType, raw);
            } else if (!text.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(text);
                if (!parsed.isJsonObject()) {
                    return Http.Reply.error(400, "The request body must be a JSON object.");
                }
                body = parsed.getAsJsonObject();
            }
            Http.Call call = new Http.Call(method, path, query(exchange.getRequestURI().getRawQuery()),
                    pathParams, body, session, token);
            synchronized (store) {
                return route.handler.handle(call);
            }
        }
        return Http.Reply.error(404, "No endpoint " + method + " " + path);
    }

    private static String bearer(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = header.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
