package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The operators' positions (LocationService): each fix that a station's operator sends
 * (location/upload) is kept with its station and staff codes (state locations), and refused
 * without them. No path is named in the code, so the use case and this route share it.
 */
final class LocationRoutes {

    private LocationRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> locations = server.getState("locations", CopyOnWriteArrayList::new);
        server.route("/location/upload", request -> {
            String depot = request.get("depotCode");
            String staff = request.get("staffCode");
            if (depot == null || staff == null || request.body == null || !request.body.has("locations")) {
                return BackendServer.fail("LOC0001", "定位信息缺失");
            }
            JsonArray fixes = request.body.getAsJsonArray("locations");
            for (JsonElement fix : fixes) {
                JsonObject kept = fix.getAsJsonObject().deepCopy();
                kept.addProperty("depotCode", depot);
                kept.addProperty("staffCode", staff);
                locations.add(kept);
            }
            return BackendServer.ok(true);
        });
    }
}
