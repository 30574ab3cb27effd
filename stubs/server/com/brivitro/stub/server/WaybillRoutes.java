package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waybills: a station binds a picture that it uploaded to the file storage
 * service to one of its waybills, and the backend keeps the binding and answers with the picture's
 * address (a picture that storage does not hold is refused); and a station reads one of its
 * waybills in full. Waybills are kept in the state "waybills" under depotCode/billCode, as the
 * fields of the app's WbDetailInfo; a parcel that the inbound pages took in (state
 * "inboundParcels") is its station's waybill in stock (its inbound info the time it came in, and
 * the picture bound to it while in stock), out once the outbound pages took it out.
 */
final class WaybillRoutes {

    private WaybillRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        Map<String, String> pictures = server.getState("waybillPictures", ConcurrentHashMap::new);
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/waybill/detail", request -> {
            sync(server, request.get("depotCode"));
            JsonObject waybill = waybills.get(request.get("depotCode") + "/" + request.get("billCode"));
            if (waybill == null) {
                return BackendServer.fail("WAYBILL_NOT_FOUND", "未查询到运单");
            }
            // A picture bound while the parcel is in stock is its inbound picture (the workbench's
            // 待上传 counts the parcels in stock without one)
            String picture = pictures.get(request.get("depotCode") + "/" + request.get("billCode"));
            if (picture != null && "1".equals(WaybillProcessRoutes.field(waybill, "leaveFlag"))) {
                if (!waybill.has("inBoundInfoVo")) {
                    waybill.add("inBoundInfoVo", new JsonObject());
                }
                waybill.getAsJsonObject("inBoundInfoVo").addProperty("inSignImg", picture);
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

    /**
     * Brings the station's waybills up to its stock: each parcel taken in for the station (or for
     * none) that no waybill holds, in stock or taken out since, becomes a waybill in stock, and a
     * waybill in stock whose parcel the outbound pages took out (state "outboundParcels") is out.
     */
    static void sync(BackendServer server, String depotCode) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> parcels = new HashMap<>(takenOut);
        parcels.putAll(stock);
        for (Map.Entry<String, JsonObject> entry : parcels.entrySet()) {
            JsonObject parcel = entry.getValue();
            if (WaybillProcessRoutes.ofStation(parcel, depotCode)) {
                waybills.computeIfAbsent(depotCode + "/" + entry.getKey(), key -> {
                    JsonObject waybill = new JsonObject();
                    waybill.addProperty("billCode", entry.getKey());
                    for (String name : new String[]{"expressCompanyCode", "takeCode", "receiveMan", "receiveManMobile"}) {
                        if (parcel.has(name)) {
                            waybill.add(name, parcel.get(name));
                        }
                    }
                    waybill.addProperty("leaveFlag", "1");
                    waybill.addProperty("leaveType", 1);
                    // its last change, which the search's ranges and rows read: in, or out since
                    String changed = parcel.has("outboundTime") ? "outboundTime" : "inboundTime";
                    if (parcel.has(changed)) {
                        waybill.add("updateDate", parcel.get(changed));
                    }
                    if (parcel.has("inboundTime")) {
                        JsonObject inbound = new JsonObject();
                        inbound.addProperty("createDate", BackendServer.moment(parcel.get("inboundTime").getAsLong()));
                        waybill.add("inBoundInfoVo", inbound);
                    }
                    return waybill;
                });
            }
        }
        for (Map.Entry<String, JsonObject> entry : takenOut.entrySet()) {
            JsonObject waybill = waybills.get(depotCode + "/" + entry.getKey());
            if (waybill != null && !stock.containsKey(entry.getKey()) && "1".equals(WaybillProcessRoutes.field(waybill, "leaveFlag"))) {
                waybill.addProperty("leaveFlag", "2");
                waybill.addProperty("leaveType", 2);
                if (entry.getValue().has("outboundTime")) {
                    waybill.add("updateDate", entry.getValue().get("outboundTime"));
                }
            }
        }
    }
}
