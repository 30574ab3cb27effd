/*
 * Photos and videos go first through uploadImage, whose returned fileName the application fields
 * must then carry, or apply refuses them. Both application routes share one check path: every
 * field present, each Photo or Video field naming a kept file, and the ID checksum valid. Only
 * then is a copy of the body stored per station. The station's status entry, created on first use,
 * is then changed: tryoutApply sets the trial status and saveApprove the certification status.
 */
package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's store certification: a station's ID card, store photos and
 * door video uploaded and kept in memory, the ID number checked, and its trial and certification
 * applications kept; an application taken puts the station's status (MineRoutes) under review, and
 * the steps read it back.
 */
final class RealNameRoutes {

    static final String[] IDENTITY = {"authName", "authMobile", "identityCode", "identityFrontPhoto", "identityBackPhoto"};
    static final String[] STORE = {"storeOutdoorPhoto", "storeIndoorPhoto", "storeVideo"};

    private RealNameRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        Map<String, JsonObject> approvals = server.getState("storeApprovals", ConcurrentHashMap::new);
        Map<String, JsonObject> tryouts = server.getState("storeTryouts", ConcurrentHashMap::new);
        Map<String, JsonObject> statuses = server.getState("approveStatuses", ConcurrentHashMap::new);

        server.route("/store/approveInfo", request -> BackendServer.ok(approvals.get(String.valueOf(request.get("depotCode")))));
        server.route("/store/tryoutInfo", request -> BackendServer.ok(tryouts.get(String.valueOf(request.get("depotCode")))));
        server.route("/store/verifyIdCard", request -> BackendServer.ok(validIdCard(request.get("identityCode"))));
        server.route("/store/uploadImage", request -> {
            String depotCode = request.get("depotCode");
            if (depotCode == null || depotCode.isEmpty()) {
                return BackendServer.fail("DEPOT_MISSING", "网点编号缺失");
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(String.valueOf(request.get("file")));
            } catch (IllegalArgumentException e) {
                return BackendServer.fail("FILE_INVALID", "文件内容无效");
            }
            if (bytes.length == 0) {
                return BackendServer.fail("FILE_MISSING", "文件缺失");
            }
            String name = "realname/" + depotCode + "/" + request.get("imgType") + "-" + UUID.randomUUID();
            files.put(name, bytes);
            JsonObject result = new JsonObject();
            result.addProperty("fileName", name);
            result.addProperty("imgType", request.get("imgType"));
            return BackendServer.ok(result);
        });
        server.route("/store/tryoutApply", request -> apply(request, IDENTITY, files, tryouts, statuses, status -> {
            status.addProperty("tryoutStataus", 1);
            status.addProperty("tryoutStatausDesc", "审核中");
        }));
        server.route("/store/saveApprove", request -> {
            String[] all = new String[IDENTITY.length + STORE.length];
            System.arraycopy(IDENTITY, 0, all, 0, IDENTITY.length);
            System.arraycopy(STORE, 0, all, IDENTITY.length, STORE.length);
            return apply(request, all, files, approvals, statuses, status -> {
                status.addProperty("approveStatus", 2);
                status.addProperty("approveStatusDesc", "审核中");
            });
        });
    }

    /**
     * Takes the station's application when each field is given, the ID number is valid and each
     * photo or video names an uploaded file of the station; its status then changes.
     */
    private static JsonObject apply(BackendServer.Request request, String[] fields, Map<String, byte[]> files,
                                    Map<String, JsonObject> applications, Map<String, JsonObject> statuses,
                                    java.util.function.Consumer<JsonObject> change) {
        String depotCode = request.get("depotCode");
        if (depotCode == null || depotCode.isEmpty()) {
            return BackendServer.fail("DEPOT_MISSING", "网点编号缺失");
        }
        for (String field : fields) {
            String value = request.get(field);
            if (value == null || value.isEmpty()) {
                return BackendServer.fail("FIELD_MISSING", "资料不全：" + field);
            }
            if ((field.endsWith("Photo") || field.endsWith("Video")) && !files.containsKey(value)) {
                return BackendServer.fail("FILE_MISSING", "文件未上传：" + field);
            }
        }
        if (!validIdCard(request.get("identityCode"))) {
            return BackendServer.fail("ID_INVALID", "身份证号无效");
        }
        JsonObject application = request.body.deepCopy();
        for (String field : fields) {
            if (field.endsWith("Photo") || field.endsWith("Video")) {
                application.addProperty(field + "Name", request.get(field));
            }
        }
        applications.put(depotCode, application);
        JsonObject status = statuses.computeIfAbsent(depotCode, k -> MineRoutes.status(0, "待认证", 1, "未认证，暂不可入库"));
        change.accept(status);
        return BackendServer.ok(null);
    }

    /** An 18-character ID number whose last character is the ISO 7064 mod 11-2 check of the first 17 digits. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
