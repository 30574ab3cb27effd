package com.brivitro.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Overdue parcels: the asking station's parcels in stock (kept by the inbound paths) by
 * how long they have waited since they were taken in. Band 1 is over one day, band 2 over three days, band 3 over seven
 * days; each parcel counts in the one band it has reached, and a parcel under a day in none. A
 * band's list (newest first, ten a page, pages from 1) and its batches on the parcels picked: hand
 * them out (operateType 1, as the outbound path does) or mark them kept (2), or confirm them
 * returned by their customers (they leave the stock).
 */
final class TimeoutRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    private TimeoutRoutes() {
    }

    /** The overdue band (1, 2 or 3) that a parcel taken in at this time has reached now, 0 for none. */
    static int band(long registered, long now) {
        long days = (now - registered) / DAY;
        return registered <= 0 || days < 1 ? 0 : days < 3 ? 1 : days < 7 ? 2 : 3;
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/pending/timeoutCount", request -> {
            int[] counts = new int[4];
            long now = System.currentTimeMillis();
            for (JsonObject parcel : stock.values()) {
                counts[band(PendingRoutes.row(parcel).get("registerDate").getAsLong(), now)] += WaybillProcessRoutes.ofStation(parcel, request.get("depotCode")) ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("timeOutCountForOne", counts[1]);
            result.addProperty("timeOutCountForTwo", counts[2]);
            result.addProperty("timeOutCountForTrd", counts[3]);
            return BackendServer.ok(result);
        });
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> returned = server.getState("returnedParcels", ConcurrentHashMap::new);
        server.route("/pending/timeoutList", request -> {
            int wanted = PendingRoutes.number(request.body, "overTimeType", 0);
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parcel : stock.values()) {
                JsonObject row = PendingRoutes.row(parcel);
                if (band(row.get("registerDate").getAsLong(), now) == wanted && WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    rows.add(row);
                }
            }
            return BackendServer.ok(PendingRoutes.newestPage(rows, request.body));
        });
        server.route("/pending/batchOperate", request -> batch(stock, request, billCode -> {
            if (PendingRoutes.number(request.body, "operateType", 0) == 1) {
                JsonObject parcel = stock.remove(billCode);
                OutboundRoutes.takeOut(takenOut, billCode, parcel, parcel);
            } else {
                stock.get(billCode).addProperty("stockMarked", true);
            }
        }));
        server.route("/pending/confirmReturn", request -> batch(stock, request, billCode -> returned.put(billCode, stock.remove(billCode))));
    }

    /** Applies a batch to each parcel named that is in stock; how many it reached. */
    private static JsonObject batch(Map<String, JsonObject> stock, BackendServer.Request request, Consumer<String> apply) {
        JsonElement codes = request.body == null ? null : request.body.get("billCodes");
        int reached = 0;
        if (codes != null && codes.isJsonArray()) {
            for (JsonElement code : codes.getAsJsonArray()) {
                if (stock.containsKey(code.getAsString())) {
                    apply.accept(code.getAsString());
                    reached++;
                }
            }
        }
        return reached == 0 ? BackendServer.fail("PEND0002", "包裹已不在库") : BackendServer.ok(reached);
    }
}
