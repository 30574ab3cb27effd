package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The RN pages' bundles: the bundles published for the app (state rnBundles: appKey to
 * {appKey, versionCode, preLoad, script}, none unless set). The version query
 * (/version/rn/query, by the body's appKey, named by the container's RNService) answers the
 * bundle's version with its download link (androidUrl), or no result for a bundle not published;
 * the batch query (/version/rn/query/app) lists every bundle; /version/rn/bundle serves a
 * bundle's script, which the link names. The download path is named nowhere in the code: the
 * query and this route share it.
 */
final class RnBundleRoutes {

    static final String BUNDLES = "rnBundles";

    private RnBundleRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> bundles = server.getState(BUNDLES, ConcurrentHashMap::new);
        server.route("/version/rn/query", request -> {
            JsonObject found = bundles.get(String.valueOf(request.get("appKey")));
            return BackendServer.ok(found == null ? null : version(server, found));
        });
        server.route("/version/rn/query/app", request -> {
            JsonArray versions = new JsonArray();
            bundles.values().forEach(found -> versions.add(version(server, found)));
            JsonObject result = new JsonObject();
            result.addProperty("appKey", request.get("appKey"));
            result.add("rnVersions", versions);
            return BackendServer.ok(result);
        });
        server.fileRoute("/version/rn/bundle", request -> {
            JsonObject found = bundles.get(String.valueOf(request.get("appKey")));
            return found == null ? null : found.get("script").getAsString().getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The bundle's version as the query answers it, its link naming this server's bundle path. */
    private static JsonObject version(BackendServer server, JsonObject found) {
        JsonObject version = new JsonObject();
        String appKey = found.get("appKey").getAsString();
        String code = found.get("versionCode").getAsString();
        version.addProperty("appKey", appKey);
        version.addProperty("versionCode", code);
        version.addProperty("preLoad", found.has("preLoad") && found.get("preLoad").getAsBoolean());
        version.addProperty("androidUrl", server.baseUrl() + "version/rn/bundle?appKey=" + appKey + "&code=" + code);
        return version;
    }
}
