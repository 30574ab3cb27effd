package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handover paths: the collections that couriers made at stations, each with
 * its parcels (details), kept in memory; a station reads its own. A collection is complete when
 * none of its parcels is left uncollected.
 */
final class HandoverRoutes {

    /** The collections: objects with collectionCode, depotCode, collectionStatus, counts and details. */
    static final String COLLECTIONS = "collections";

    private HandoverRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> collections = server.getState(COLLECTIONS, CopyOnWriteArrayList::new);
        server.route("/handover/collectionList", request -> {
            String depot = request.get("depotCode");
            int status = number(request.get("collectionStatus"), 0);
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray items = new JsonArray();
            int total = 0;
            for (JsonObject c : collections) {
                if (!of(c, depot) || c.get("collectionStatus").getAsInt() != status) {
                    continue;
                }
                if (total >= skip && items.size() < size) {
                    JsonObject item = c.deepCopy();
                    item.remove("details");
                    items.add(item);
                }
                total++;
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("recordCount", total);
            return BackendServer.ok(result);
        });
        server.route("/handover/checkCollection", request -> {
            JsonArray codes = request.body != null && request.body.has("collectionCodes")
                    ? request.body.getAsJsonArray("collectionCodes") : new JsonArray();
            boolean complete = true;
            for (JsonElement code : codes) {
                for (JsonObject c : collections) {
                    if (of(c, request.get("depotCode")) && code.getAsString().equals(c.get("collectionCode").getAsString())
                            && c.get("unCollectedCount").getAsInt() > 0) {
                        complete = false;
                    }
                }
            }
            return BackendServer.ok(complete);
        });
        server.route("/handover/collectionInfo", request -> {
            JsonArray found = new JsonArray();
            for (JsonObject c : collections) {
                if (!of(c, request.get("depotCode"))) {
                    continue;
                }
                for (JsonElement d : c.getAsJsonArray("details")) {
                    if (d.getAsJsonObject().get("billCode").getAsString().equals(request.get("billCode"))) {
                        found.add(d);
                    }
                }
            }
            return BackendServer.ok(found);
        });
        server.route("/handover/collectionDetail", request -> {
            for (JsonObject c : collections) {
                if (of(c, request.get("depotCode")) && c.get("collectionCode").getAsString().equals(request.get("collectionCode"))) {
                    return BackendServer.ok(c.getAsJsonArray("details"));
                }
            }
            return BackendServer.fail("COLLECTION_NOT_FOUND", "揽收记录不存在");
        });
    }

    private static boolean of(JsonObject collection, String depotCode) {
        return depotCode != null && depotCode.equals(collection.get("depotCode").getAsString());
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
