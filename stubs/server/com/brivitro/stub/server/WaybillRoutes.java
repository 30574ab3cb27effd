package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waybills (shared slice 02): a station binds a picture that it uploaded to the file storage
 * service to one of its waybills, and the backend keeps the binding and answers with the picture's
 * address (a picture that storage does not hold is refused); and a station reads one of its
 * waybills in full. Waybills are kept in the state "waybills" under depotCode/billCode, as the
 * fields of the app's WbDetailInfo; a parcel that the inbound took in (its stock, "inboundParcels",
 * or taken out since, "outboundParcels") is the asking station's waybill from its first reading,
 * and a waybill in stock whose parcel was taken out since reads as taken out.
 */
final class WaybillRoutes {

    private WaybillRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        Map<String, String> pictures = server.getState("waybillPictures", ConcurrentHashMap::new);
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        server.route("/waybill/detail", request -> {
            String billCode = String.valueOf(request.get("billCode"));
            JsonObject parcel = stock.containsKey(billCode) ? stock.get(billCode) : takenOut.get(billCode);
            JsonObject waybill = parcel == null ? waybills.get(request.get("depotCode") + "/" + billCode)
                    : waybills.computeIfAbsent(request.get("depotCode") + "/" + billCode, k -> {
                        JsonObject held = new JsonObject();
                        held.addProperty("billCode", billCode);
                        for (String name : new String[]{"expressCompanyCode", "receiveMan", "receiveManMobile", "takeCode"}) {
                            held.add(name, parcel.get(name));
                        }
                        held.addProperty("leaveFlag", "1");
                        held.addProperty("leaveType", 1);
                        return held;
                    });
            if (parcel != null && !stock.containsKey(billCode) && waybill.has("leaveFlag") && "1".equals(waybill.get("leaveFlag").getAsString())) {
                waybill.addProperty("leaveFlag", "2");
                waybill.addProperty("leaveType", 2);
            }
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
