package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Single outbound (part 08): a bill's parcel is found in the asking station's stock that the inbound
 * keeps (a bill not in its stock is refused, "404"), and taking it out moves it from the stock to the
 * parcels taken out; the return reasons are those held for the station (none unless set).
 */
final class OutboundRoutes {

    private OutboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        JsonArray reasons = server.getState("retreatReasons", JsonArray::new);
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
