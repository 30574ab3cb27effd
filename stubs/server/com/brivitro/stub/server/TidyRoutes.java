package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tidying, that is checking the stock, over InboundRoutes' parcels in stock
 * ("inboundParcels"; a parcel's shelf is its take code before the last "-", as the transfer and
 * print pages split it): a parcel scanned is checked for the day (state "tidiedParcels": bill code to day),
 * refused when it is not in stock or, by shelf (stockTakingMode 2), not on the shelf given; the
 * parcels in stock not checked that day are the untidied ones, counted by parcel (on a shelf, or
 * all) and by shelf, and listed by shelf with their counts; a shelf confirmed checks its parcels;
 * a checked parcel undone and a reset of the day put them back; the untidied parcels themselves, a
 * page at a time ("wb/tidy/untidiedList"). No path for these is named in the code.
 */
final class TidyRoutes {

    private TidyRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, String> tidied = server.getState("tidiedParcels", ConcurrentHashMap::new);
        server.route("/wb/tidy/count", request -> {
            boolean byShelf = "2".equals(request.get("stockTakingMode"));
            int count = 0;
            for (JsonObject parcel : untidied(parcels, tidied).values()) {
                if (!byShelf || shelf(parcel).equalsIgnoreCase(String.valueOf(request.get("shelfCode")))) {
                    count++;
                }
            }
            return BackendServer.ok(count(count));
        });
        server.route("/wb/tidy/untidiedList", request -> {
            boolean byShelf = "2".equals(request.get("stockTakingMode"));
            int size = Math.max(WaybillProcessRoutes.number(request.get("pageSize"), 20), 1);
            int skip = (Math.max(WaybillProcessRoutes.number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            int index = 0;
            for (JsonObject parcel : untidied(parcels, tidied).values()) {
                if (byShelf && !shelf(parcel).equalsIgnoreCase(String.valueOf(request.get("shelfCode"))) || index++ < skip || rows.size() >= size) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String name : new String[]{"billCode", "expressCompanyCode", "takeCode", "receiveMan", "receiveManMobile"}) {
                    row.addProperty(name, field(parcel, name));
                }
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
        server.route("/wb/tidy/shelfCount", request -> BackendServer.ok(count(shelves(parcels, tidied).size())));
        server.route("/wb/tidy/shelves", request -> {
            int size = Math.max(WaybillProcessRoutes.number(request.get("pageSize"), 20), 1);
            int skip = (Math.max(WaybillProcessRoutes.number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            int index = 0;
            for (Map.Entry<String, Integer> shelf : shelves(parcels, tidied).entrySet()) {
                if (index++ >= skip && rows.size() < size) {
                    JsonObject row = new JsonObject();
                    row.addProperty("shelfCode", shelf.getKey());
                    row.addProperty("stockTakingCount", shelf.getValue());
                    rows.add(row);
                }
            }
            return BackendServer.ok(rows);
        });
        server.route("/wb/tidy/submit", request -> {
            String billCode = request.get("billCode");
            JsonObject parcel = billCode == null ? null : parcels.get(billCode);
            if (parcel == null) {
                return BackendServer.fail("404", billCode + " 不在库");
            }
            if ("2".equals(request.get("stockTakingMode")) && !shelf(parcel).equalsIgnoreCase(String.valueOf(request.get("shelfCode")))) {
                return BackendServer.fail("TIDY0001", billCode + " 不在货架 " + request.get("shelfCode") + " 上");
            }
            tidied.put(billCode, LocalDate.now().toString());
            JsonObject result = new JsonObject();
            result.addProperty("id", billCode);
            result.addProperty("billCode", billCode);
            result.addProperty("takeCode", field(parcel, "takeCode"));
            result.addProperty("mobile", field(parcel, "receiveManMobile"));
            result.addProperty("expressCode", field(parcel, "expressCompanyCode"));
            return BackendServer.ok(result);
        });
        server.route("/wb/tidy/shelfChecked", request -> {
            String shelfCode = request.get("shelfCode");
            for (Map.Entry<String, JsonObject> parcel : untidied(parcels, tidied).entrySet()) {
                if (shelf(parcel.getValue()).equalsIgnoreCase(String.valueOf(shelfCode))) {
                    tidied.put(parcel.getKey(), LocalDate.now().toString());
                }
            }
            return BackendServer.ok(true);
        });
        server.route("/wb/tidy/undo", request -> BackendServer.ok(tidied.remove(String.valueOf(request.get("billCode"))) != null));
        server.route("/wb/tidy/reset", request -> {
            tidied.values().removeIf(day -> day.equals(LocalDate.now().toString()));
            return BackendServer.ok(true);
        });
    }

    private static Map<String, JsonObject> untidied(Map<String, JsonObject> parcels, Map<String, String> tidied) {
        Map<String, JsonObject> rest = new TreeMap<>();
        String today = LocalDate.now().toString();
        for (Map.Entry<String, JsonObject> parcel : parcels.entrySet()) {
            if (!today.equals(tidied.get(parcel.getKey()))) {
                rest.put(parcel.getKey(), parcel.getValue());
            }
        }
        return rest;
    }

    /** The shelves that hold untidied parcels, with how many each. */
    private static Map<String, Integer> shelves(Map<String, JsonObject> parcels, Map<String, String> tidied) {
        Map<String, Integer> shelves = new TreeMap<>();
        for (JsonObject parcel : untidied(parcels, tidied).values()) {
            if (!shelf(parcel).isEmpty()) {
                shelves.merge(shelf(parcel), 1, Integer::sum);
            }
        }
        return shelves;
    }

    private static String shelf(JsonObject parcel) {
        String takeCode = field(parcel, "takeCode");
        return takeCode == null || takeCode.lastIndexOf('-') < 0 ? "" : takeCode.substring(0, takeCode.lastIndexOf('-'));
    }

    private static JsonObject count(int count) {
        JsonObject result = new JsonObject();
        result.addProperty("stockCount", count);
        return result;
    }

    private static String field(JsonObject parcel, String name) {
        return parcel.has(name) && !parcel.get(name).isJsonNull() ? parcel.get(name).getAsString() : null;
    }
}
