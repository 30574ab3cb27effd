package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file storage service's path (shared slice 01): an upload with its token is kept in memory
 * under bucket/filename.ext, and that name is handed back.
 */
final class FileStorageRoutes {

    private FileStorageRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.computeIfAbsent("files", k -> new ConcurrentHashMap<>());
        server.route("/file/upload", request -> {
            String token = request.get("uploadToken");
            if (token == null || token.isEmpty()) {
                return BackendServer.fail("TOKEN_MISSING", "上传凭证缺失");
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
