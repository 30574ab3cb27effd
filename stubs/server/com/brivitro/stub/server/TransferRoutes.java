package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Moving parcels to another shelf, over the asking station's parcels that InboundRoutes
 * keeps: a waybill or a source shelf is looked up among the parcels in stock (a shelf holds the
 * parcels whose take code is "shelf-number"); parcels headed for a shelf get their take codes on it
 * in the station's pick-up code mode (SettingRoutes): in 1 the waybill's last four characters, in 4
 * the phone's last four digits, else the next numbers on the shelf, four digits as InboundRoutes
 * gives a serial take code (the parcel's takeCode, as the app shows and prints it; the code it
 * replaces comes back in newTakeCode); a confirmed move gives each parcel the take code it was
 * given, and the parcels that could not move come back with a reason.
 */
final class TransferRoutes {

    private TransferRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> stations = server.getState("stationSettings", ConcurrentHashMap::new);
        server.route("/transfer/queryWaybill", request -> {
            boolean shelfMode = "1".equals(request.get("scanType"));
            String code = shelfMode ? request.get("goodsShelfCode") : request.get("billCode");
            if (code == null || code.isEmpty()) {
                return BackendServer.fail("TR0001", shelfMode ? "请输入货架号" : "请输入运单号");
            }
            JsonArray found = new JsonArray();
            for (JsonObject parcel : parcels.values()) {
                String takeCode = field(parcel, "takeCode");
                boolean match = WaybillProcessRoutes.ofStation(parcel, request.get("depotCode")) && (shelfMode
                        ? takeCode != null && takeCode.startsWith(code + "-") : code.equals(field(parcel, "billCode")));
                if (match) {
                    found.add(waybill(parcel));
                }
            }
            if (found.size() == 0) {
                return BackendServer.fail("404", shelfMode ? "该货架上没有在库包裹" : "该运单不在库");
            }
            return BackendServer.ok(found);
        });
        server.route("/transfer/ladingCodes", request -> {
            String shelf = request.get("goodsShelf");
            if (shelf == null || shelf.isEmpty()) {
                return BackendServer.fail("TR0002", "请输入移入货架号");
            }
            String depotCode = request.get("depotCode");
            int mode = depotCode == null ? 0 : SettingRoutes.settings(stations, depotCode).get("ladingCodeMode").getAsInt();
            int last = 0;
            for (JsonObject parcel : parcels.values()) {
                if (WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    last = Math.max(last, number(field(parcel, "takeCode"), shelf));
                }
            }
            JsonArray coded = new JsonArray();
            for (JsonElement e : list(request)) {
                JsonObject waybill = e.getAsJsonObject().deepCopy();
                String end = mode == 1 ? field(waybill, "billCode") : mode == 4 ? field(waybill, "mobile") : null;
                waybill.addProperty("newTakeCode", field(waybill, "takeCode"));
                waybill.addProperty("takeCode", shelf + "-" + (end == null ? String.format("%04d", ++last)
                        : end.substring(Math.max(end.length() - 4, 0))));
                coded.add(waybill);
            }
            return BackendServer.ok(coded);
        });
        server.route("/transfer/confirm", request -> {
            JsonArray failed = new JsonArray();
            for (JsonElement e : list(request)) {
                JsonObject waybill = e.getAsJsonObject().deepCopy();
                JsonObject parcel = parcels.get(String.valueOf(field(waybill, "billCode")));
                String newTakeCode = field(waybill, "takeCode");
                if (parcel == null || !WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    waybill.addProperty("failReason", "包裹不在库");
                    failed.add(waybill);
                } else if (newTakeCode == null || newTakeCode.isEmpty()) {
                    waybill.addProperty("failReason", "缺少新的提货码");
                    failed.add(waybill);
                } else {
                    parcel.addProperty("takeCode", newTakeCode);
                }
            }
            return BackendServer.ok(failed);
        });
    }

    /** The number after the shelf in a take code on that shelf ("A-01-0005" on "A-01": 5), else 0. */
    private static int number(String takeCode, String shelf) {
        if (takeCode == null || !takeCode.startsWith(shelf + "-")) {
            return 0;
        }
        try {
            return Integer.parseInt(takeCode.substring(shelf.length() + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray list(BackendServer.Request request) {
        JsonElement list = request.body == null ? null : request.body.get("moveEnterListModels");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject waybill(JsonObject parcel) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", field(parcel, "billCode"));
        waybill.addProperty("takeCode", field(parcel, "takeCode"));
        waybill.addProperty("expressCode", field(parcel, "expressCompanyCode"));
        waybill.addProperty("companyCode", field(parcel, "expressCompanyCode"));
        waybill.addProperty("mobile", field(parcel, "receiveManMobile"));
        waybill.addProperty("receiveMan", field(parcel, "receiveMan"));
        return waybill;
    }

    private static String field(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
