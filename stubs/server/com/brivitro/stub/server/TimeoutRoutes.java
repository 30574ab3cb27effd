package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Overdue parcels (part 07): the parcels in stock (kept by the inbound paths) by how long they have
 * waited since they were taken in. Band 1 is over one day, band 2 over three days, band 3 over seven
 * days; each parcel counts in the one band it has reached, and a parcel under a day in none.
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
                counts[band(PendingRoutes.row(parcel).get("registerDate").getAsLong(), now)]++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("timeOutCountForOne", counts[1]);
            result.addProperty("timeOutCountForTwo", counts[2]);
            result.addProperty("timeOutCountForTrd", counts[3]);
            return BackendServer.ok(result);
        });
    }
}
