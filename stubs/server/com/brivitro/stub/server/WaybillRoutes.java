package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waybills (shared slice 02): a station binds a picture that it uploaded to the file storage
 * service to one of its waybills, and the backend keeps the binding and answers with the picture's
 * address (a picture that storage does not hold is refused); and a station reads one of its
 * waybills in full. Waybills are kept in the state "waybills" under depotCode/billCode, as the
 * fields of the app's WbDetailInfo.
 */
final class WaybillRoutes {

    private WaybillRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        Map<String, String> pictures = server.getState("waybillPictures", ConcurrentHashMap::new);
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/waybill/detail", request -> {
            JsonObject waybill = waybills.get(request.get("depotCode") + "/" + request.get("billCode"));
            if (waybill == null) {
                return BackendServer.fail("WAYBILL_NOT_FOUND", "未查询到运单");
            }
            return BackendServer.ok(waybill);
        });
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
