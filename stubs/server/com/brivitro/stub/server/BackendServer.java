package com.brivitro.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * (loopback only) that serves just the paths the app calls, keeps its state in memory and does the
 * real work. Each part registers its paths in a class of its own (see {@link #routes}).
 * Every answer is the app's envelope: {"status", "statusCode", "message", "result"}.
 */
public final class BackendServer {

    /** A request as the handlers see it: its path, query/form parameters, JSON body and headers. */
    public static final class Request {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject body;
        public final Map<String, String> headers;

        Request(String path, Map<String, String> params, JsonObject body, Map<String, String> headers) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.headers = headers;
        }

        /** A value from the JSON body, else from the query or form parameters. */
        public String get(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }
    }

    private static final Gson GSON = new Gson();
    private static BackendServer running;

    private final HttpServer server;
    private final Map<String, Function<Request, JsonObject>> routes = new ConcurrentHashMap<>();
    /** The paths that answer a file's bytes (null: no such file) rather than the envelope. */
    private final Map<String, Function<Request, byte[]>> fileRoutes = new ConcurrentHashMap<>();
    /** The in-memory state, shared by the routes of every part (routes read it through getState). */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        AccountRoutes.register(this);
        RegistRoutes.register(this);
        FileStorageRoutes.register(this);
        ImageCodeRoutes.register(this);
        HandoverRoutes.register(this);
        WaybillRoutes.register(this);
        InboundRoutes.register(this);
        TrackRoutes.register(this);
        MineRoutes.register(this);
        RedPacketRoutes.register(this);
        VoipRoutes.register(this);
        SettingRoutes.register(this);
        TransferRoutes.register(this);
        BusinessRecordRoutes.register(this);
        ProblemRoutes.register(this);
        FeedbackRoutes.register(this);
        HelpRoutes.register(this);
        SmsRoutes.register(this);
        SmsRecordRoutes.register(this);
        PrinterRoutes.register(this);
        OutboundRoutes.register(this);
        StaffRoutes.register(this);
        StoreRelationRoutes.register(this);
        AdvertRoutes.register(this);
        ActivityRoutes.register(this);
        QueryRoutes.register(this);
        PendingRoutes.register(this);
        TimeoutRoutes.register(this);
        WaybillProcessRoutes.register(this);
        TidyRoutes.register(this);
        WalletRoutes.register(this);
        InterceptRoutes.register(this);
        BlacklistRoutes.register(this);
        DepositRoutes.register(this);
        WxOfficialRoutes.register(this);
        SmsTemplateRoutes.register(this);
        OtherMailRoutes.register(this);
        ExCompanyRoutes.register(this);
        DispatchLocusRoutes.register(this);
        PrintTemplateRoutes.register(this);
        ZmasPackageRoutes.register(this);
        ZmasLogRoutes.register(this);
        BatchOutboundRoutes.register(this);
        StockRoutes.register(this);
        SalesmanRoutes.register(this);
        StoreIndexRoutes.register(this);
        MonitorRoutes.register(this);
        VideoPlatformRoutes.register(this);
        WbInboundRoutes.register(this);
        ComplaintRoutes.register(this);
        RealNameRoutes.register(this);
        TerminalRoutes.register(this);
        MessageRoutes.register(this);
        HomeRoutes.register(this);
        OcrRoutes.register(this);
        LocationRoutes.register(this);
        RnBundleRoutes.register(this);
        MailRoutes.register(this);
        BatchInboundRoutes.register(this);
        DiscoverRoutes.register(this);
        StoreInfoRoutes.register(this);
        PushRoutes.register(this);
    }

    /** Starts the server once per process (port 0: any free port) and returns it. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            running = new BackendServer(port);
            running.server.start();
        }
        return running;
    }

    /** The base URL that the app's setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The state kept under this key, made by create the first time any part asks for it; the parts
     * that share a key take it as the same type.
     */
    @SuppressWarnings("unchecked")
    public <T> T getState(String key, Supplier<T> create) {
        return (T) state.computeIfAbsent(key, k -> create.get());
    }

    public void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    public void fileRoute(String path, Function<Request, byte[]> handler) {
        fileRoutes.put(path, handler);
    }

    /** A moment as the backend's answers write it: yyyy-MM-dd HH:mm:ss. */
    public static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A moment (milliseconds) as the answers write it, in this machine's time zone. */
    public static String moment(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(MOMENT);
    }

    public static JsonObject ok(Object result) {
        JsonObject o = envelope(true, "200", "");
        o.add("result", GSON.toJsonTree(result));
        return o;
    }

    /**
     * The request's page (pageIndex from 1, pageSize) of the rows that match, in the rows' order, as
     * the lists' result: its items and the count of all rows that match.
     */
    public static JsonObject page(List<JsonObject> rows, Predicate<JsonObject> match, Request request) {
        int page = Integer.parseInt(request.get("pageIndex"));
        int size = Integer.parseInt(request.get("pageSize"));
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonObject row : rows) {
            if (match.test(row)) {
                if (count >= (page - 1) * size && count < page * size) {
                    items.add(row);
                }
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("recordCount", count);
        return result;
    }

    public static JsonObject fail(String statusCode, String message) {
        return envelope(false, statusCode, message);
    }

    private static JsonObject envelope(boolean status, String statusCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        // repeated slashes count as one, as the gateway's front server merges them (a path that
        // starts with two reads as a host and its path)
        java.net.URI uri = exchange.getRequestURI();
        String path = (uri.getAuthority() == null ? "" : "/" + uri.getAuthority()) + uri.getPath().replaceAll("/{2,}", "/");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject body = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !raw.isEmpty()) {
            JsonElement e = JsonParser.parseString(raw);
            body = e.isJsonObject() ? e.getAsJsonObject() : null;
        } else {
            parseForm(raw, params);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));

        Function<Request, byte[]> fileHandler = fileRoutes.get(path);
        byte[] file = fileHandler == null ? null : fileHandler.apply(new Request(path, params, body, headers));
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Function<Request, JsonObject> handler = routes.get(path);
        int code = handler == null ? 404 : 200;
        JsonObject answer = handler == null ? fail("404", "no such path: " + path)
                : handler.apply(new Request(path, params, body, headers));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl());
    }
}
