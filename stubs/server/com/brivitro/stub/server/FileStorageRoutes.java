package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file storage service's paths: the backend hands a station a token for one
 * upload; an upload with a token so handed out is kept in memory under bucket/filename.ext, that
 * name is handed back, and the token is spent.
 */
final class FileStorageRoutes {

    /** The storage app that the station's pictures go to. */
    static final String APP_ID = "station-pictures";

    private FileStorageRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        Map<String, String> tokens = server.getState("uploadTokens", ConcurrentHashMap::new);
        server.route("/file/uploadToken", request -> {
            String depotCode = request.get("depotCode");
            if (depotCode == null || depotCode.isEmpty()) {
                return BackendServer.fail("DEPOT_MISSING", "网点编号缺失");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, depotCode);
            JsonObject result = new JsonObject();
            result.addProperty("appid", APP_ID);
            result.addProperty("uploadToken", token);
            return BackendServer.ok(result);
        });
        server.route("/file/upload", request -> {
            String token = request.get("uploadToken");
            if (token == null || token.isEmpty()) {
                return BackendServer.fail("TOKEN_MISSING", "上传凭证缺失");
            }
            if (!APP_ID.equals(request.get("appId")) || tokens.remove(token) == null) {
                return BackendServer.fail("TOKEN_INVALID", "上传凭证无效");
            }
            String content = request.get("content");
            String filename = request.get("filename");
            if (content == null || filename == null || filename.isEmpty()) {
                return BackendServer.fail("FILE_MISSING", "文件缺失");
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                return BackendServer.fail("FILE_INVALID", "文件内容无效");
            }
            String ext = request.get("ext");
            String bucket = request.get("bucket");
            String name = (bucket == null || bucket.isEmpty() ? "" : bucket + "/") + filename
                    + (ext == null || ext.isEmpty() ? "" : "." + ext);
            files.put(name, bytes);
            JsonObject result = new JsonObject();
            result.addProperty("fileName", name);
            return BackendServer.ok(result);
        });
    }
}
