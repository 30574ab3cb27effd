package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Single outbound: a bill's parcel is found in the asking station's stock that the inbound
 * keeps (a bill not in its stock is refused, "404"), and answered as a home delivery (delivery 1) where
 * it was taken in on the inbound page's 送货上门 tab (inboundType 1); taking it out moves it from the
 * stock to the parcels taken out; the return reasons are those held (four seeded, R1-R4). The
 * parcel found tells of its receiver's other parcels in the station's stock (uncollectedPackageDTO):
 * those of the same phone, and those of the same name under another phone, suspected to be his.
 */
final class OutboundRoutes {

    private OutboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        JsonArray reasons = server.getState("retreatReasons", OutboundRoutes::seededReasons);
        server.route("/outbound/query", request -> {
            JsonObject parcel = request.get("billCode") == null ? null : stock.get(request.get("billCode"));
            if (parcel == null || !WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                return BackendServer.fail("404", "该运单不在库");
            }
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"billCode", "expressCompanyCode", "companyName", "receiveMan", "receiveManMobile", "takeCode", "leaveRemark"}) {
                if (parcel.has(name)) {
                    detail.add(name, parcel.get(name));
                }
            }
            detail.addProperty("delivery", "1".equals(WaybillProcessRoutes.field(parcel, "inboundType")) ? 1 : 0);
            detail.add("uncollectedPackageDTO", othersOfReceiver(stock, parcel, request.get("depotCode")));
            return BackendServer.ok(detail);
        });
        server.route("/outbound/submit", request -> {
            String billCode = request.get("billCode");
            JsonObject parcel = billCode == null || !WaybillProcessRoutes.ofStation(stock.getOrDefault(billCode, new JsonObject()),
                    request.get("depotCode")) ? null : stock.remove(billCode);
            if (parcel == null) {
                return BackendServer.fail("404", "该运单不在库");
            }
            takeOut(takenOut, billCode, parcel, request.body);
            return BackendServer.ok(true);
        });
        server.route("/outbound/retreatReasons", request -> BackendServer.ok(reasons));
    }

    /** The return reasons that the stand-in holds from its start. */
    private static JsonArray seededReasons() {
        JsonArray reasons = new JsonArray();
        String[] values = {"收件人拒收", "超时未取退回", "地址错误", "包裹破损"};
        for (int i = 0; i < values.length; i++) {
            JsonObject reason = new JsonObject();
            reason.addProperty("code", "R" + (i + 1));
            reason.addProperty("value", values[i]);
            reasons.add(reason);
        }
        return reasons;
    }

    /** The receiver's other parcels in the station's stock; enterCount counts this one among them. */
    static JsonObject othersOfReceiver(Map<String, JsonObject> stock, JsonObject parcel, String depotCode) {
        String mobile = WaybillProcessRoutes.field(parcel, "receiveManMobile");
        String name = WaybillProcessRoutes.field(parcel, "receiveMan");
        JsonArray items = new JsonArray();
        JsonArray suspected = new JsonArray();
        for (JsonObject other : stock.values()) {
            if (other == parcel || !WaybillProcessRoutes.ofStation(other, depotCode)) {
                continue;
            }
            String otherMobile = WaybillProcessRoutes.field(other, "receiveManMobile");
            if (mobile != null && mobile.equals(otherMobile)) {
                items.add(other.deepCopy());
            } else if (name != null && !name.isEmpty() && name.equals(WaybillProcessRoutes.field(other, "receiveMan"))) {
                suspected.add(other.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("enterCount", items.size() + 1);
        result.add("items", items);
        result.addProperty("suspectedCount", suspected.size());
        result.add("suspectedItems", suspected);
        return result;
    }

    /**
     * Keeps the record of a parcel taken out of the stock, with when it came in and when it left,
     * and its station where the request names none.
     */
    static void takeOut(Map<String, JsonObject> takenOut, String billCode, JsonObject parcel, JsonObject record) {
        if (parcel.has("inboundTime")) {
            record.add("inboundTime", parcel.get("inboundTime"));
        }
        if (parcel.has("depotCode") && !record.has("depotCode")) {
            record.add("depotCode", parcel.get("depotCode"));
        }
        record.addProperty("outboundTime", System.currentTimeMillis());
        takenOut.put(billCode, record);
    }
}
