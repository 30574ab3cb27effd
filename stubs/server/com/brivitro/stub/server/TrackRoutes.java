package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tracking path: a batch of the app's tracking events, each kept in memory
 * in the order received; the answer says that the batch was taken.
 */
final class TrackRoutes {

    /** The events received: objects with event_code, gmt_created and their event data. */
    static final String EVENTS = "trackEvents";

    private TrackRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonElement> events = server.getState(EVENTS, CopyOnWriteArrayList::new);
        server.route("/track/events", request -> {
            if (request.body == null || !request.body.has("list") || !request.body.get("list").isJsonArray()) {
                return BackendServer.fail("EVENTS_MISSING", "no events");
            }
            JsonArray batch = request.body.getAsJsonArray("list");
            batch.forEach(events::add);
            return BackendServer.ok(true);
        });
    }
}
