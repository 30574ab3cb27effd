package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The push server's paths: a device registered (by its device id: its user, tags and
 * vendor tokens kept, the same registration id each time) and unregistered, the messages held for
 * a registration (none is sent from here, so none is held until one is) read after an id and
 * marked read, its badge count set and read, and message receipts kept in the order reported. No
 * path for them is named in the code, so the push SDK's client (PushRepository) and these routes
 * share push/*.
 */
final class PushRoutes {

    /** The registrations by their id: each the registration's parameters as the device sent them. */
    static final String REGISTRATIONS = "pushRegistrations";
    /** The messages held for each registration id: msgId, title, content, extras, read. */
    static final String MESSAGES = "pushMessages";
    static final String BADGES = "pushBadges";
    static final String RECEIPTS = "pushReceipts";

    private PushRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> registrations = server.getState(REGISTRATIONS, ConcurrentHashMap::new);
        Map<String, List<JsonObject>> messages = server.getState(MESSAGES, ConcurrentHashMap::new);
        Map<String, Integer> badges = server.getState(BADGES, ConcurrentHashMap::new);
        List<JsonObject> receipts = server.getState(RECEIPTS, CopyOnWriteArrayList::new);
        AtomicLong ids = new AtomicLong(1000);

        server.route("/push/register", request -> {
            String deviceId = request.get("deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                return BackendServer.fail("DEVICE_MISSING", "no device id");
            }
            synchronized (registrations) {
                String id = null;
                for (Map.Entry<String, JsonObject> entry : registrations.entrySet()) {
                    if (deviceId.equals(entry.getValue().get("deviceId").getAsString())) {
                        id = entry.getKey();
                    }
                }
                if (id == null) {
                    id = "zp" + ids.incrementAndGet();
                }
                registrations.put(id, request.body);
                return BackendServer.ok(id);
            }
        });
        server.route("/push/unregister", request -> {
            String id = request.get("registrationId");
            if (id == null || registrations.remove(id) == null) {
                return BackendServer.fail("NOT_REGISTERED", "no such registration");
            }
            badges.remove(id);
            return BackendServer.ok(true);
        });
        server.route("/push/messages", request -> {
            String id = request.get("registrationId");
            if (id == null || !registrations.containsKey(id)) {
                return BackendServer.fail("NOT_REGISTERED", "no such registration");
            }
            boolean all = Boolean.parseBoolean(request.get("isSync"));
            String after = request.get("maxMessageId");
            JsonArray rows = new JsonArray();
            for (JsonObject message : messages.getOrDefault(id, new ArrayList<>())) {
                if (all || after == null || message.get("msgId").getAsLong() > Long.parseLong(after)) {
                    rows.add(message);
                }
            }
            return BackendServer.ok(rows);
        });
        server.route("/push/read", request -> {
            String id = request.get("registrationId");
            if (id == null || !registrations.containsKey(id) || request.body == null || !request.body.has("msgIds")) {
                return BackendServer.fail("NOT_REGISTERED", "no such registration");
            }
            List<Long> read = new ArrayList<>();
            for (JsonElement msgId : request.body.getAsJsonArray("msgIds")) {
                read.add(msgId.getAsLong());
            }
            for (JsonObject message : messages.getOrDefault(id, new ArrayList<>())) {
                if (read.contains(message.get("msgId").getAsLong())) {
                    message.addProperty("read", true);
                }
            }
            return BackendServer.ok(true);
        });
        server.route("/push/badge", request -> {
            String id = request.get("registrationId");
            if (id == null || !registrations.containsKey(id)) {
                return BackendServer.fail("NOT_REGISTERED", "no such registration");
            }
            return BackendServer.ok(badges.getOrDefault(id, 0));
        });
        server.route("/push/setBadge", request -> {
            String id = request.get("registrationId");
            if (id == null || !registrations.containsKey(id)) {
                return BackendServer.fail("NOT_REGISTERED", "no such registration");
            }
            badges.put(id, Integer.parseInt(request.get("badge")));
            return BackendServer.ok(true);
        });
        server.route("/push/receipt", request -> {
            if (request.get("msgId") == null) {
                return BackendServer.fail("MSG_MISSING", "no message id");
            }
            receipts.add(request.body);
            return BackendServer.ok(true);
        });
    }
}
