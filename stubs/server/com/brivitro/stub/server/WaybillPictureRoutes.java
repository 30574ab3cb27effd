package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waybill pictures (shared slice 02): a station binds a picture that it uploaded to the file
 * storage service to one of its waybills; the backend keeps the binding and answers with the
 * picture's address. A picture that storage does not hold is refused.
 */
final class WaybillPictureRoutes {

    private WaybillPictureRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, byte[]> files = (Map<String, byte[]>) server.state.computeIfAbsent("files", k -> new ConcurrentHashMap<>());
        Map<String, String> pictures = (Map<String, String>) server.state.computeIfAbsent("waybillPictures", k -> new ConcurrentHashMap<>());
        server.route("/waybill/savePicture", request -> {
            String depotCode = request.get("depotCode");
            String billCode = request.get("billCode");
            String picture = request.get("picture");
            if (depotCode == null || depotCode.isEmpty() || billCode == null || billCode.isEmpty()) {
                return BackendServer.fail("WAYBILL_MISSING", "网点或运单号缺失");
            }
            if (picture == null || !files.containsKey(picture)) {
                return BackendServer.fail("PICTURE_MISSING", "运单图片不存在");
            }
            pictures.put(depotCode + "/" + billCode, picture);
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.addProperty("wbNum", billCode);
            result.addProperty("ecCoe", request.get("expressCompanyCode"));
            result.addProperty("imageUrl", picture);
            return BackendServer.ok(result);
        });
    }
}
