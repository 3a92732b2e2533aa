package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: the API at www.app.example/API4S/, the
 * upload handler at www.service.example, the images at res.*.example and the web pages the app
 * opens. It is built for the tests and the start only, never into the app.
 *
 * Backend.start() binds port 80 once per run, on the address the hosts file gives
 * www.app.example; stubs/hosts maps the app's host names to 127.0.0.1
 * (-Djdk.net.hosts.file=stubs/hosts; tests take another file with -Dhosts.file=...). The state lives in {@link Store}, seeded from
 * stubs/server/seed.json. Requests are answered one at a time, on the server's thread.
 *
 * How a file adds endpoints: give it a static register() that calls
 *   Backend.api("Area/Name", request -> responseData);
 *       answers POST/GET /API4S/Area/Name (path matched without case, "//" collapsed) inside the
 *       envelope {ResponseCode, ResponseMessage, ResponseData}. Return the ResponseData (a
 *       JSONObject, JSONArray, number, String or null); throw new Backend.Fail("text") for a
 *       failure (ResponseCode 1). The SysToken header is checked before the handler runs.
 *   Backend.route("/Path/Prefix", (request, exchange) -> Backend.send(exchange, 200, type, bytes));
 *       answers any other path starting with that prefix (without case), with a raw reply.
 * and add its register() call to start() below. Paths that no route takes are served from
 * Store.files, then as placeholders for the image and page URLs named in the seed data.
 */
public final class Backend {

    /** An API endpoint: returns the ResponseData. */
    public interface Api {
        Object answer(Request request);
    }

    /** A handler for a path outside the API. */
    public interface Route {
        void serve(Request request, HttpExchange exchange) throws IOException;
    }

    /** A business failure: ResponseCode 1 with this message. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        // Each Robolectric sandbox loads its own copy of these classes: the copy that starts takes
        // the port over, so that the state a test reads is the state the server serves.
        Object previous = System.getProperties().get("backend.server");
        if (server != null && server == previous) {
            return;
        }
        if (server == null) {
            Store.load();
            SysApis.register();
            ShopApis.register();
            DocApis.register();
            UserApis.register();
            CollectApis.register();
            OrderApis.register();
            CommentApis.register();
            DealApis.register();
        }
        try {
            if (previous instanceof HttpServer) {
                ((HttpServer) previous).stop(0);
            }
            server = bind();
            server.createContext("/", Backend::dispatch);
            server.start();
            System.getProperties().put("backend.server", server);
            log("listening on " + server.getAddress());
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend: cannot listen on port 80", e);
        }
    }

    /** Another checkout's test run on this machine may hold the port for a while: wait for it. */
    private static HttpServer bind() throws IOException, InterruptedException {
        for (int tries = 0; ; tries++) {
            try {
                // The address the hosts file gives the app's API host (127.0.0.1 in stubs/hosts).
                return HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.app.example"), 80), 0);
            } catch (BindException e) {
                if (tries == 600) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    public static void api(String path, Api api) {
        APIS.put(path.toLowerCase(Locale.ROOT), api);
    }

    public static void route(String prefix, Route route) {
        ROUTES.put(prefix.toLowerCase(Locale.ROOT), route);
    }

    public static void log(String text) {
        System.out.println("[backend] " + text);
    }

    /** One page of rows: {DPages, DRecords, DTable}. pageIndex counts from 1; pageSize <= 0 is all. */
    public static JSONObject page(List<?> rows, int pageSize, int pageIndex) {
        int size = pageSize > 0 ? pageSize : Math.max(rows.size(), 1);
        int from = Math.min(rows.size(), (Math.max(pageIndex, 1) - 1) * size);
        return new JSONObject(true)
                .fluentPut("DPages", (rows.size() + size - 1) / size)
                .fluentPut("DRecords", rows.size())
                .fluentPut("DTable", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String path = request.path.toLowerCase(Locale.ROOT);
            if (path.startsWith("/api4s/")) {
                answer(request, exchange);
                return;
            }
            String longest = null;
            for (String prefix : ROUTES.keySet()) {
                if (path.startsWith(prefix) && (longest == null || prefix.length() > longest.length())) {
                    longest = prefix;
                }
            }
            if (longest != null) {
                ROUTES.get(longest).serve(request, exchange);
            } else {
                Store.serveFile(request, exchange);
            }
        } catch (RuntimeException e) {
            log("error " + exchange.getRequestURI() + ": " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void answer(Request request, HttpExchange exchange) throws IOException {
        String name = request.path.substring("/API4S/".length());
        Api api = APIS.get(name.toLowerCase(Locale.ROOT));
        if (api == null) {
            log("no endpoint " + name);
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JSONObject reply = new JSONObject(true);
        try {
            if (!name.equalsIgnoreCase("SYS/SysTokenGet") && !Store.sysTokens.containsKey(request.header("SysToken"))) {
                throw new Fail("系统令牌无效");
            }
            Object data = api.answer(request);
            reply.fluentPut("ResponseCode", 0).fluentPut("ResponseMessage", "OK").fluentPut("ResponseData", data);
        } catch (Fail f) {
            reply.fluentPut("ResponseCode", 1).fluentPut("ResponseMessage", f.getMessage()).fluentPut("ResponseData", null);
        }
        String params = request.params.toString();
        log(name + " " + params.substring(0, Math.min(params.length(), 300)) + " -> " + reply.get("ResponseCode") + " "
                + reply.get("ResponseMessage"));
        send(exchange, 200, "application/json; charset=utf-8",
                JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    /** A request as the client sends it: form fields and query parameters (UTF-8), headers, body. */
    public static final class Request {
        /** The Host header without its port, in lower case. */
        public final String host;
        /** The path with each run of slashes collapsed to one. */
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Headers headers;
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            headers = exchange.getRequestHeaders();
            String hostHeader = headers.getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            body = exchange.getRequestBody().readAllBytes();
            readForm(exchange.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void readForm(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        /** The parameter, or null when the client left it out. */
        public String str(String name) {
            return params.get(name);
        }

        public String str(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        /** The parameter as a number; 0 when absent, blank or not a number. */
        public double dbl(String name) {
            try {
                return Double.parseDouble(str(name, "").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public long lng(String name) {
            try {
                return new BigDecimal(str(name, "").trim()).longValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int integer(String name) {
            return (int) lng(name);
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The signed-in user named by the UserToken header, or null. */
        public JSONObject user() {
            String token = header("UserToken");
            return token == null ? null : Store.userTokens.get(token);
        }

        /** The signed-in user; fails the request when nobody is signed in. */
        public JSONObject needUser() {
            JSONObject user = user();
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }
    }
}
