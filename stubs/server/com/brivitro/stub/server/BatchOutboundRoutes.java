package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Batch outbound: the orders sent together each leave the asking station's stock that the inbound keeps,
 * as a single outbound does (OutboundRoutes); an order whose bill is not in stock stays, with its
 * reason, and the answer counts the orders sent, taken out and not.
 */
final class BatchOutboundRoutes {

    private BatchOutboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        server.route("/outbound/batchSubmit", request -> {
            if (request.body == null || !request.body.has("orders") || !request.body.get("orders").isJsonArray()) {
                return BackendServer.fail("PARAM_ERROR", "没有要出库的运单");
            }
            JsonArray failed = new JsonArray();
            int sent = 0;
            for (JsonElement element : request.body.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                sent++;
                String billCode = order.has("billCode") ? order.get("billCode").getAsString() : null;
                JsonObject parcel = billCode == null || !WaybillProcessRoutes.ofStation(stock.getOrDefault(billCode, new JsonObject()),
                        request.get("depotCode")) ? null : stock.remove(billCode);
                if (parcel == null) {
                    JsonObject kept = order.deepCopy();
                    kept.addProperty("failReason", "该运单不在库");
                    failed.add(kept);
                } else {
                    OutboundRoutes.takeOut(takenOut, billCode, parcel, order);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("enterCount", sent);
            result.addProperty("outboundCount", sent - failed.size());
            result.addProperty("unOutboundCount", failed.size());
            result.add("failedOrders", failed);
            return BackendServer.ok(result);
        });
    }
}
