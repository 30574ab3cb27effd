package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message centre: the platform's announcements to every station, which the workbench
 * shows too (state {@value #ANNOUNCEMENTS}: objects with the fields of the app's
 * AnnouncementResult.Data, gmtCreate "yyyy-MM-dd HH:mm:ss", and readBy, the stations that read one), newest first a page at a time
 * with read for the asking station; a station's system messages (state {@value #SYSTEM_MESSAGES}:
 * objects with depotCode and the fields of the app's MessageDetailResult, gmtCreated in
 * milliseconds, with id and isRead), newest first a page at a time; one of them opened
 * ({@code message/detail}), which marks it read. No path in the code names these, so the presenters
 * and the routes share them; none fills the states but a test (the platform writes them).
 */
final class MessageRoutes {

    static final String ANNOUNCEMENTS = "announcements";
    static final String SYSTEM_MESSAGES = "systemMessages";

    private MessageRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> announcements = server.getState(ANNOUNCEMENTS, CopyOnWriteArrayList::new);
        List<JsonObject> messages = server.getState(SYSTEM_MESSAGES, CopyOnWriteArrayList::new);
        server.route("/message/announcements", request -> BackendServer.ok(BackendServer.page(announcements(announcements, request), r -> true, request)));
        server.route("/message/systemMessages", request -> {
            String depot = String.valueOf(request.get("depotCode"));
            List<JsonObject> rows = new ArrayList<>(messages);
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("gmtCreated").getAsLong()).reversed());
            return BackendServer.ok(BackendServer.page(rows, r -> depot.equals(r.get("depotCode").getAsString()), request).get("items"));
        });
        server.route("/message/detail", request -> {
            for (JsonObject message : messages) {
                if (String.valueOf(request.get("depotCode")).equals(message.get("depotCode").getAsString())
                        && String.valueOf(request.get("id")).equals(message.get("id").getAsString())) {
                    message.addProperty("isRead", 1);
                    return BackendServer.ok(message);
                }
            }
            return BackendServer.fail("404", "消息不存在");
        });
    }

    /** The platform's announcements, newest first, each with read for the asking station. */
    static List<JsonObject> announcements(List<JsonObject> announcements, BackendServer.Request request) {
        String depot = String.valueOf(request.get("depotCode"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject announcement : announcements) {
            JsonObject row = announcement.deepCopy();
            JsonElement readBy = row.remove("readBy");
            boolean read = false;
            for (JsonElement station : readBy == null ? new JsonArray() : readBy.getAsJsonArray()) {
                read |= depot.equals(station.getAsString());
            }
            row.addProperty("read", read);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("gmtCreate").getAsString()).reversed());
        return rows;
    }
}
