package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitoring library's uploads: a batch of its records (zmas/cat/upload) or of its
 * realtime logs (zmas/log/realtime) is kept, each record as sent (states zmasCatRecords,
 * zmasRealtimeLogs); an empty batch is refused. A log file's upload takes a token handed out for
 * one upload (zmas/file/token), then the file with it (zmas/file/upload, its content in Base64),
 * kept under its name (state zmasFiles) and served from the address handed back (zmas/file). The
 * in-app feedback (zmas/feedback/submit: its type, text, the addresses of its files uploaded so,
 * the device's params) is kept as sent (state zmasFeedbacks); one without type or text, or naming
 * a file not uploaded, is refused. A crash kept at an earlier start (zmas/crash/upload: its details
 * and the address of its archive uploaded so) is kept as sent (state zmasCrashes); one without
 * details, or naming a file not uploaded, is refused. No path for these is named in the code, so
 * the library's helpers and these routes share them.
 */
final class ZmasLogRoutes {

    static final String RECORDS = "zmasCatRecords";
    static final String LOGS = "zmasRealtimeLogs";
    static final String FILES = "zmasFiles";
    static final String FEEDBACKS = "zmasFeedbacks";
    static final String CRASHES = "zmasCrashes";
    private static final String APP_ID = "zmas-log";

    private ZmasLogRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> records = server.getState(RECORDS, CopyOnWriteArrayList::new);
        List<JsonObject> logs = server.getState(LOGS, CopyOnWriteArrayList::new);
        Map<String, byte[]> files = server.getState(FILES, ConcurrentHashMap::new);
        List<JsonObject> feedbacks = server.getState(FEEDBACKS, CopyOnWriteArrayList::new);
        List<JsonObject> crashes = server.getState(CRASHES, CopyOnWriteArrayList::new);
        Map<String, Long> tokens = new ConcurrentHashMap<>();
        server.route("/zmas/cat/upload", request -> keep(request, records));
        server.route("/zmas/log/realtime", request -> keep(request, logs));
        server.route("/zmas/file/token", request -> {
            String token = UUID.randomUUID().toString();
            long now = System.currentTimeMillis();
            tokens.put(token, now);
            JsonObject result = new JsonObject();
            result.addProperty("appId", APP_ID);
            result.addProperty("uploadToken", token);
            result.addProperty("nonce", UUID.randomUUID().toString());
            result.addProperty("timeStamp", String.valueOf(now));
            result.addProperty("expires", 600);
            return BackendServer.ok(result);
        });
        server.route("/zmas/file/upload", request -> {
            String token = request.get("uploadToken");
            if (token == null || !APP_ID.equals(request.get("appId")) || tokens.remove(token) == null) {
                return BackendServer.fail("TOKEN_INVALID", "上传凭证无效");
            }
            String name = request.get("fileName");
            String content = request.get("content");
            if (name == null || name.isEmpty() || content == null) {
                return BackendServer.fail("FILE_MISSING", "文件缺失");
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                return BackendServer.fail("FILE_INVALID", "文件内容无效");
            }
            String key = UUID.randomUUID() + "/" + name;
            files.put(key, bytes);
            JsonObject result = new JsonObject();
            result.addProperty("url", server.baseUrl() + "zmas/file?name=" + key);
            result.addProperty("group", APP_ID);
            result.addProperty("fileName", key);
            return BackendServer.ok(result);
        });
        server.fileRoute("/zmas/file", request -> files.get(request.get("name")));
        server.route("/zmas/feedback/submit", request -> {
            String type = request.get("type");
            String content = request.get("content");
            if (type == null || type.isEmpty() || content == null || content.isEmpty()) {
                return BackendServer.fail("OPINION_MISSING", "请填写反馈类型和内容");
            }
            String images = request.get("images");
            if (images != null && !images.isEmpty()) {
                for (String url : images.split(",")) {
                    if (!uploaded(files, url)) {
                        return BackendServer.fail("FILE_INVALID", "反馈图片无效");
                    }
                }
            }
            feedbacks.add(request.body.deepCopy());
            return BackendServer.ok(true);
        });
        server.route("/zmas/crash/upload", request -> {
            if (request.body == null || !request.body.has("detail") || !request.body.get("detail").isJsonObject()) {
                return BackendServer.fail("DETAIL_MISSING", "崩溃信息缺失");
            }
            if (!uploaded(files, request.get("file"))) {
                return BackendServer.fail("FILE_INVALID", "崩溃日志无效");
            }
            crashes.add(request.body.deepCopy());
            return BackendServer.ok(true);
        });
    }

    /** Whether the address is one that zmas/file/upload handed back. */
    private static boolean uploaded(Map<String, byte[]> files, String url) {
        int name = url == null ? -1 : url.indexOf("zmas/file?name=");
        return name >= 0 && files.containsKey(url.substring(name + "zmas/file?name=".length()));
    }

    private static JsonObject keep(BackendServer.Request request, List<JsonObject> into) {
        JsonElement data = request.body == null ? null : request.body.get("data");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
            return BackendServer.fail("EMPTY", "没有上报数据");
        }
        JsonArray batch = data.getAsJsonArray();
        batch.forEach(record -> into.add(record.getAsJsonObject()));
        return BackendServer.ok(true);
    }
}
