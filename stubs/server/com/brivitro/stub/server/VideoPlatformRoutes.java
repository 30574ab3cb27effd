package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the video platform (the Dahua monitor pages' server), which can't be had here: an
 * HTTPS server on this machine (loopback only; the app speaks https to it, so its key is made at
 * start with the JDK's keytool and this JVM trusts it) that serves the platform calls the data
 * adapter makes, over state it keeps in the backend stand-in's state:
 * <ul>
 * <li>"platformUsers" (name to password; "admin" / "Platform2024" seeded): the login, with the
 * password sent encrypted under the RSA key this server gives out, checked and answered with a
 * token kept in "platformTokens" (token to name); a wrong password or an unknown user is refused;
 * the logout drops the token;</li>
 * <li>the sub-systems' versions, the session's keep-alive and refresh, the message queue's
 * configuration and subscription, which ask for a token the platform gave;</li>
 * <li>"platformDevices" (the devices with their channels): the device tree;</li>
 * <li>"platformRecords" (channel code to its recordings, each start and end in epoch seconds):
 * the recordings of a channel that overlap the span asked for.</li>
 * </ul>
 * The station backend's monitor routes hand the app this server's port (kept in the state
 * "videoPlatformPort" too) and a token that it gave for the channel's camera ({@link #port},
 * {@link #cameraToken}).
 */
final class VideoPlatformRoutes {

    static final String SEEDED_USER = "admin";
    static final String SEEDED_PASSWORD = "Platform2024";
    private static final String VERSION = "1.0.0";

    private static HttpsServer platform;
    private static KeyPair passwordKeys;

    private VideoPlatformRoutes() {
    }

    static synchronized void register(BackendServer server) {
        Map<String, String> users = server.getState("platformUsers", ConcurrentHashMap::new);
        users.putIfAbsent(SEEDED_USER, SEEDED_PASSWORD);
        Map<String, String> tokens = server.getState("platformTokens", ConcurrentHashMap::new);
        List<JsonObject> devices = server.getState("platformDevices", CopyOnWriteArrayList::new);
        Map<String, List<JsonObject>> records = server.getState("platformRecords", ConcurrentHashMap::new);
        if (platform != null) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            passwordKeys = generator.generateKeyPair();
            platform = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            platform.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        } catch (Exception e) {
            throw new IllegalStateException("the video platform stand-in could not start", e);
        }
        Map<String, BiFunction<Map<String, String>, JsonObject, JsonObject>> routes = new ConcurrentHashMap<>();
        routes.put("/evo-apigw/evo-brm/version", (query, body) -> answer(data("version", VERSION)));
        routes.put("/evo-apigw/evo-brm/" + VERSION + "/config/get-version", (query, body) -> {
            JsonArray versions = new JsonArray();
            for (String system : new String[]{"evo-brm", "evo-oauth", "evo-event"}) {
                JsonObject version = new JsonObject();
                version.addProperty("systemName", system);
                version.addProperty("version", VERSION);
                versions.add(version);
            }
            JsonObject data = new JsonObject();
            data.add("versionInfo", versions);
            return answer(data);
        });
        routes.put("/evo-apigw/evo-oauth/" + VERSION + "/oauth/public-key", (query, body) ->
                answer(data("publicKey", Base64.getEncoder().encodeToString(passwordKeys.getPublic().getEncoded()))));
        routes.put("/evo-apigw/evo-oauth/" + VERSION + "/oauth/extend/token", (query, body) -> {
            String name = body != null && body.has("username") ? body.get("username").getAsString() : null;
            String password = body != null && body.has("password") ? decrypt(body.get("password").getAsString()) : null;
            if (name == null || password == null || !password.equals(users.get(name))) {
                return refused("1005", "用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, name);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", token);
            data.addProperty("token_type", "bearer");
            data.addProperty("refresh_token", UUID.randomUUID().toString());
            data.addProperty("userId", String.valueOf(Math.abs(name.hashCode())));
            data.addProperty("magicId", UUID.randomUUID().toString());
            return answer(data);
        });
        platform.createContext("/", exchange -> handle(exchange, routes, tokens, devices, records));
        platform.start();
        server.state.put("videoPlatformPort", port());
        // The app's client trusts the platform's key as a device trusts its platform's certificate.
        System.setProperty("javax.net.ssl.trustStore", trustStorePath);
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The port that the platform answers on. */
    static int port() {
        return platform.getAddress().getPort();
    }

    /** A token that the platform gives the station backend for a channel's camera. */
    static String cameraToken(BackendServer server) {
        Map<String, String> tokens = server.getState("platformTokens", ConcurrentHashMap::new);
        String token = UUID.randomUUID().toString();
        tokens.put(token, "camera");
        return token;
    }

    private static void handle(HttpExchange exchange, Map<String, BiFunction<Map<String, String>, JsonObject, JsonObject>> routes,
                               Map<String, String> tokens, List<JsonObject> devices, Map<String, List<JsonObject>> records) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement parsed = raw.isEmpty() ? null : JsonParser.parseString(raw);
        JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        JsonObject answer;
        BiFunction<Map<String, String>, JsonObject, JsonObject> open = routes.get(path);
        if (open != null) {
            answer = open.apply(query, body);
        } else {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization == null ? "" : authorization.substring(authorization.indexOf(' ') + 1);
            answer = tokens.containsKey(token) ? sessionCall(path, body, token, tokens, devices, records) : null;
            if (answer == null && !tokens.containsKey(token)) {
                send(exchange, 401, refused("401", "未登录或登录已失效"));
                return;
            }
        }
        if (answer == null) {
            send(exchange, 404, refused("404", "no such path: " + path));
            return;
        }
        send(exchange, 200, answer);
    }

    /** The calls of a session that the platform gave a token; null for a path it does not serve. */
    private static JsonObject sessionCall(String path, JsonObject body, String token, Map<String, String> tokens,
                                          List<JsonObject> devices, Map<String, List<JsonObject>> records) {
        if (path.equals("/evo-apigw/evo-oauth/" + VERSION + "/oauth/logout")) {
            tokens.remove(token);
            return answer(new JsonObject());
        }
        if (path.equals("/evo-apigw/evo-brm/" + VERSION + "/user/keepalive")
                || path.equals("/evo-apigw/evo-event/" + VERSION + "/subscribe/mqinfo")) {
            return answer(new JsonObject());
        }
        if (path.equals("/evo-apigw/evo-runs-adapt/" + VERSION + "/cloud/db/query-setting")) {
            JsonObject module = new JsonObject();
            module.addProperty("moduleCode", "evo-event");
            module.addProperty("status", 3);
            JsonArray modules = new JsonArray();
            modules.add(module);
            JsonObject data = new JsonObject();
            data.add("moduleList", modules);
            return answer(data);
        }
        if (path.equals("/evo-apigw/evo-oauth/" + VERSION + "/oauth/extend/refresh/token")) {
            return answer(data("access_token", token));
        }
        if (path.equals("/evo-apigw/evo-event/" + VERSION + "/subscribe/mq-config")) {
            return answer(data("serverURIs", "tcp://127.0.0.1:1883"));
        }
        if (path.equals("/evo-apigw/evo-brm/" + VERSION + "/device/list")) {
            JsonArray list = new JsonArray();
            devices.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("devices", list);
            return answer(data);
        }
        if (path.equals("/evo-apigw/admin/API/SS/Record/QueryRecords")) {
            JsonObject asked = body == null || !body.has("data") ? new JsonObject() : body.getAsJsonObject("data");
            String channel = asked.has("channelId") ? asked.get("channelId").getAsString() : "";
            long from = Long.parseLong(asked.has("startTime") ? asked.get("startTime").getAsString() : "0");
            long to = Long.parseLong(asked.has("endTime") ? asked.get("endTime").getAsString() : "0");
            JsonArray found = new JsonArray();
            for (JsonObject record : records.getOrDefault(channel, new ArrayList<>())) {
                if (record.get("startTime").getAsLong() <= to && record.get("endTime").getAsLong() >= from) {
                    JsonObject row = record.deepCopy();
                    row.addProperty("channelId", channel);
                    row.addProperty("recordSource", asked.has("recordSource") ? asked.get("recordSource").getAsString() : "2");
                    row.addProperty("recordType", "1");
                    // Unless the recording says otherwise: the main stream, on the platform's one
                    // storage server and its first disk.
                    for (String[] field : new String[][]{{"fileLength", "0"}, {"streamId", "1"}, {"ssId", "1"}, {"diskId", "1"}}) {
                        if (!row.has(field[0])) {
                            row.addProperty(field[0], field[1]);
                        }
                    }
                    found.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", found);
            return answer(data);
        }
        return null;
    }

    private static JsonObject data(String name, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(name, value);
        return data;
    }

    private static JsonObject answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", "0");
        answer.addProperty("errMsg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject refused(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("code", code);
        answer.addProperty("errMsg", message);
        return answer;
    }

    /** The password sent encrypted with the public key given out; null if it was not. */
    private static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, passwordKeys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final String STORE_PASSWORD = "platform";
    private static String trustStorePath;

    /**
     * The server's TLS key for 127.0.0.1, made by the JDK's keytool, and a trust store of its certificate:
     * one key for the process (kept in the property video.platform.keys), as each Robolectric sandbox
     * starts a platform of its own and the trust store that the JVM reads is the one for them all.
     */
    private static SSLContext tlsContext() throws Exception {
        String made = System.getProperty("video.platform.keys");
        File dir = made != null ? new File(made) : Files.createTempDirectory("video-platform").toFile();
        File keys = new File(dir, "platform.p12");
        File certificate = new File(dir, "platform.cer");
        File trust = new File(dir, "trust.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        if (made == null) {
            run(keytool, "-genkeypair", "-alias", "platform", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            run(keytool, "-exportcert", "-alias", "platform", "-keystore", keys.getPath(), "-storepass", STORE_PASSWORD,
                    "-file", certificate.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "platform", "-file", certificate.getPath(), "-storetype", "PKCS12",
                    "-keystore", trust.getPath(), "-storepass", STORE_PASSWORD);
            System.setProperty("video.platform.keys", dir.getPath());
        }
        trustStorePath = trust.getPath();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", command));
        }
    }
}
