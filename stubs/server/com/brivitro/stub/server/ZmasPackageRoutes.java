package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The monitoring library's packages: the packages published for the app (state
 * zmasPackages: appKey to {appKey, type, version: {code, content, ext}}, none unless set), each
 * with the files of its package zip (state zmasPackageFiles: appKey to file name to text). A
 * package's version (zmas/package/version, by appKey) and the list of all (zmas/package/list) give
 * a package that has files its zip's address and MD5 in its ext (androidUrl, AndroidMd5), and
 * zmas/package/file serves that zip, made from the files. No path for these is named in the code,
 * so the package service helper and these routes share them.
 */
final class ZmasPackageRoutes {

    static final String PACKAGES = "zmasPackages";
    static final String FILES = "zmasPackageFiles";

    private ZmasPackageRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> packages = server.getState(PACKAGES, ConcurrentHashMap::new);
        Map<String, Map<String, String>> files = server.getState(FILES, ConcurrentHashMap::new);
        server.route("/zmas/package/version", request -> {
            JsonObject found = packages.get(String.valueOf(request.get("appKey")));
            return found == null ? BackendServer.fail("404", "no such package")
                    : BackendServer.ok(withFile(server, found, files));
        });
        server.route("/zmas/package/list", request -> {
            JsonArray all = new JsonArray();
            packages.values().forEach(found -> all.add(withFile(server, found, files)));
            return BackendServer.ok(all);
        });
        server.fileRoute("/zmas/package/file", request -> {
            Map<String, String> own = files.get(String.valueOf(request.get("appKey")));
            return own == null ? null : zip(own);
        });
    }

    /** The package as given, with its zip's address and MD5 in its version's ext when it has files. */
    private static JsonObject withFile(BackendServer server, JsonObject found, Map<String, Map<String, String>> files) {
        JsonObject answer = found.deepCopy();
        String appKey = answer.get("appKey").getAsString();
        Map<String, String> own = files.get(appKey);
        if (own == null) {
            return answer;
        }
        JsonObject version = answer.getAsJsonObject("version");
        JsonObject ext = version.has("ext") ? JsonParser.parseString(version.get("ext").getAsString()).getAsJsonObject() : new JsonObject();
        ext.addProperty("androidUrl", server.baseUrl() + "zmas/package/file?appKey=" + appKey
                + "&code=" + version.get("code").getAsString());
        ext.addProperty("AndroidMd5", md5(zip(own)));
        version.addProperty("ext", ext.toString());
        return answer;
    }

    private static byte[] zip(Map<String, String> own) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> file : new TreeMap<>(own).entrySet()) {
                ZipEntry entry = new ZipEntry(file.getKey());
                entry.setTime(0);
                out.putNextEntry(entry);
                out.write(file.getValue().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
