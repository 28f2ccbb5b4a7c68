package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the app's REST server (which cannot be had): a JDK HttpServer on a free loopback
 * port, started in-process by tests and the runner. StubServer.start() returns the base URL and
 * sets the system property fbsp.server to it, which utils.Constants reads; so call it before any
 * app class loads.
 *
 * Wire format (what io.cess.comm.http.HttpComm sends and reads):
 * - every @HttpPackageUrl is a path under the base URL; GET or POST, form fields
 *   (application/x-www-form-urlencoded, utf-8), the pack's @HttpParam values as one JSON object in
 *   the field "__json_param__";
 * - "Authorization: Bearer <access_token>" from /oauth/token (see OAuthApi); an unknown or expired
 *   token gets HTTP 401;
 * - the answer: HTTP 200 {"code":0,"message":"成功","result":...}; a business error
 *   {"code":<negative>,"message":...,"result":...}; an unknown path HTTP 404 with code -1404.
 *
 * Endpoints: every class stubserver.XxxApi implementing StubApi registers its own routes when
 * the server starts. State (State) is in memory, seeded from seed.json beside this file.
 */
public final class StubServer {
    private static StubServer instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final String baseUrl;
    private volatile State state;

    private StubServer() throws IOException {
        state = new State(seeds());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Starts the server once (later calls return the same one) and points fbsp.server at it.
     *
     * @return the base URL, ending in "/"
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (Class<?> api : apis())
                try {
                    ((StubApi) api.getConstructor().newInstance()).register();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(api.getName(), e);
                }
        }
        System.setProperty("fbsp.server", instance.baseUrl);
        return instance.baseUrl;
    }

    /** The shared state of the started server. */
    public static State state() {
        return instance.state;
    }

    /** Puts the state back to the seed data (tokens and codes too). */
    public static synchronized void reset() {
        synchronized (instance) {
            instance.state = new State(seeds());
        }
    }

    /**
     * Registers an endpoint of the started server (a later registration of the same path replaces
     * the earlier); the path may be given with or without its leading "/".
     */
    public static void route(String path, Route route) {
        synchronized (instance) {
            instance.routes.put(normalize(path), route);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Constants.HTTP_IMG_URL (base + "img/"): the stored files by key, as QiniuApi serves them.
        if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().startsWith("/img/")) {
            QiniuApi.download(exchange, state, exchange.getRequestURI().getPath().substring(5));
            return;
        }
        int status = 200;
        Object body;
        try {
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
            JSONObject params = new JSONObject(true);
            params.putAll(form);
            params.remove("__json_param__");
            if (form.get("__json_param__") != null)
                params.putAll(JSON.parseObject(form.get("__json_param__")));
            String path = normalize(exchange.getRequestURI().getPath());
            synchronized (this) {
                State state = this.state;
                JSONObject session = null;
                String authorization = headers.get("authorization");
                if (authorization != null && authorization.startsWith("Bearer ")) {
                    session = state.tokens.get(authorization.substring(7));
                    if (session == null || session.getLongValue("expiresAt") < System.currentTimeMillis())
                        throw new ApiError(-1401, "令牌无效或已过期", null, 401);
                }
                Route route = routes.get(path);
                if (route == null)
                    throw new ApiError(-1404, "没有此接口: " + path, null, 404);
                Object result = route.handle(new Request(path, params, headers, session, state));
                body = result instanceof RawJson ? ((RawJson) result).json : envelope(0, "成功", result);
            }
        } catch (ApiError e) {
            status = e.status;
            body = envelope(e.code, e.getMessage(), e.result);
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            status = 500;
            body = envelope(-1500, e.toString(), trace.toString());
        }
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An answer written as it is instead of inside the envelope (the OAuth token answer). */
    public static class RawJson {
        final Object json;

        public RawJson(Object json) {
            this.json = json;
        }
    }

    private static JSONObject envelope(long code, String message, Object result) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("result", result);
        return envelope;
    }

    private static String normalize(String path) {
        return "/" + path.replaceAll("^/+", "");
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) >= 0)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** seed.json, then the seed-*.json files beside it in name order, each once (the class path may hold the folder twice). */
    private static List<String> seeds() {
        List<String> names = new ArrayList<>();
        for (String name : packageFiles())
            if (name.startsWith("seed-") && name.endsWith(".json") && !names.contains(name))
                names.add(name);
        Collections.sort(names);
        names.add(0, "seed.json");
        List<String> seeds = new ArrayList<>();
        for (String name : names)
            try (InputStream in = StubServer.class.getResourceAsStream(name)) {
                seeds.add(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(name, e);
            }
        return seeds;
    }

    /** The classes stubserver.*Api that implement StubApi. */
    private static List<Class<?>> apis() {
        List<Class<?>> apis = new ArrayList<>();
        for (String name : packageFiles()) {
            if (!name.endsWith("Api.class") || name.contains("$"))
                continue;
            try {
                Class<?> cls = Class.forName("stubserver." + name.substring(0, name.length() - 6), true, StubServer.class.getClassLoader());
                if (StubApi.class.isAssignableFrom(cls) && !cls.isInterface())
                    apis.add(cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(name, e);
            }
        }
        apis.sort((a, b) -> a.getName().compareTo(b.getName()));
        return apis;
    }

    /** File names in package stubserver, from directories and jars on the class path. */
    private static List<String> packageFiles() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = StubServer.class.getClassLoader().getResources("stubserver");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (files != null)
                        Collections.addAll(names, files);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                            String entry = e.nextElement().getName();
                            if (entry.startsWith("stubserver/") && entry.indexOf('/', 11) < 0 && entry.length() > 11)
                                names.add(entry.substring(11));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
