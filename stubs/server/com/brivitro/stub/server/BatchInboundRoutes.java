package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The batch inbound: a page of waiting rows taken in together into InboundRoutes' parcels
 * (state inboundParcels, each bill once, with its take code, recipient, company and the salesman
 * it is settled with; its arrival SMS sent as InboundRoutes' inbound sends it). A row whose
 * bill is already in, or that lacks its bill or take code, is refused with its reason; a bill twice
 * in one page is taken once and the other counted as a duplicate. No path in the code names the
 * batch submit, so the view model and this route share "inbound/batchSubmit".
 */
final class BatchInboundRoutes {

    private BatchInboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/inbound/batchSubmit", request -> {
            JsonArray orders = request.body != null && request.body.has("orders")
                    ? request.body.getAsJsonArray("orders") : new JsonArray();
            JsonArray succeeded = new JsonArray();
            JsonArray failed = new JsonArray();
            Set<String> seen = new HashSet<>();
            int duplicates = 0;
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                String billCode = text(order, "billCode");
                if (billCode != null && !seen.add(billCode)) {
                    duplicates++;
                    continue;
                }
                String reason = null;
                if (billCode == null || billCode.isEmpty() || text(order, "takeCode") == null) {
                    reason = "运单号或取件码缺失";
                } else {
                    JsonObject parcel = new JsonObject();
                    parcel.addProperty("billCode", billCode);
                    parcel.addProperty("takeCode", text(order, "takeCode"));
                    parcel.addProperty("receiveMan", text(order, "receiveMan"));
                    parcel.addProperty("receiveManMobile", text(order, "receiveManMobile"));
                    parcel.addProperty("expressCompanyCode", text(order, "expressComapnyCode"));
                    parcel.addProperty("courierCode", text(order, "courierCode"));
                    parcel.addProperty("courierName", text(order, "courierName"));
                    parcel.addProperty("depotCode", request.get("depotCode"));
                    parcel.addProperty("inboundTime", System.currentTimeMillis());
                    parcel.add("scanDate", parcel.get("inboundTime"));
                    if (parcels.putIfAbsent(billCode, parcel) != null) {
                        reason = "该运单已入库";
                    } else if (InboundRoutes.notifiesOnInbound(server, request.get("depotCode"))) {
                        PendingRoutes.send(server, parcel, 1);
                    }
                }
                if (reason == null) {
                    succeeded.add(order);
                } else {
                    order.addProperty("failReson", reason);
                    failed.add(order);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", orders.size());
            result.add("successList", succeeded);
            result.add("failedList", failed);
            result.add("errors", new JsonArray());
            result.addProperty("ignoredCount", 0);
            result.addProperty("duplicateCount", duplicates);
            return BackendServer.ok(result);
        });
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
