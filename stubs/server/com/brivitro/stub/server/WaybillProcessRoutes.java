package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The waybill process screens (part 06), over InboundRoutes' parcels in stock
 * ("inboundParcels"): the recipients of a station's parcels still to pick up, each with how many
 * of them wait, for the pickup reminders ("wb/wxRemind/list", a page at a time; no path for it is
 * named in the code).
 */
final class WaybillProcessRoutes {

    private WaybillProcessRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/wb/wxRemind/list", request -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject parcel : parcels.values()) {
                String mobile = field(parcel, "receiveManMobile");
                if (mobile != null && ofStation(parcel, request.get("depotCode"))) {
                    counts.merge(mobile, 1, Integer::sum);
                }
            }
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            int index = 0;
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (index++ < skip || rows.size() >= size) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("receiveMobile", entry.getKey());
                row.addProperty("secretMobile", mask(entry.getKey()));
                row.addProperty("count", entry.getValue());
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
    }

    /** A parcel taken in with no station named belongs to every station. */
    static boolean ofStation(JsonObject parcel, String depotCode) {
        String own = field(parcel, "depotCode");
        return own == null || depotCode == null || own.equals(depotCode);
    }

    static String mask(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String field(JsonObject parcel, String name) {
        return parcel.has(name) && !parcel.get(name).isJsonNull() ? parcel.get(name).getAsString() : null;
    }
}
