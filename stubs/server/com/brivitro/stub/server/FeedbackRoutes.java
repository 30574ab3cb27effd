package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The feedback paths: the types that feedback can take (code and name, kept in the
 * state feedbackTypes), and what a station's operators send (the fields of the app's FeedBackRequ,
 * with a reply and replyDate once the service desk answers), kept in memory in sending order;
 * feedback with no text is refused. A station reads its history newest first, each feedback (itemType 1) followed by
 * its reply (itemType 2) when it has one, ten rows a page (pages count from 1).
 */
final class FeedbackRoutes {

    /** The feedback sent: objects with depotCode, feedbackText, feedbackDate and the rest. */
    static final String FEEDBACK = "feedback";

    /** The types: objects with code and name. */
    static final String TYPES = "feedbackTypes";

    static final int PAGE_SIZE = 10;

    private FeedbackRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> sent = server.getState(FEEDBACK, CopyOnWriteArrayList::new);
        List<JsonObject> types = server.getState(TYPES, () -> {
            List<JsonObject> seeded = new CopyOnWriteArrayList<>();
            String[] names = {"短信发送成功未收到", "功能建议", "操作问题", "其他"};
            for (int i = 0; i < names.length; i++) {
                JsonObject type = new JsonObject();
                type.addProperty("code", String.valueOf(i + 1));
                type.addProperty("name", names[i]);
                seeded.add(type);
            }
            return seeded;
        });
        server.route("/feedback/types", request -> {
            JsonArray result = new JsonArray();
            types.forEach(result::add);
            return BackendServer.ok(result);
        });
        server.route("/feedback/add", request -> {
            String text = request.get("feedbackText");
            if (text == null || text.trim().isEmpty()) {
                return BackendServer.fail("1001", "请输入反馈内容");
            }
            sent.add(request.body.deepCopy());
            return BackendServer.ok(null);
        });
        server.route("/feedback/list", request -> {
            String depot = request.get("depotCode");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = sent.size() - 1; i >= 0; i--) {
                JsonObject feedback = sent.get(i);
                if (depot == null || !depot.equals(text(feedback, "depotCode"))) {
                    continue;
                }
                rows.add(row(1, text(feedback, "feedbackText"), text(feedback, "feedbackDate")));
                if (feedback.has("reply")) {
                    rows.add(row(2, text(feedback, "reply"), text(feedback, "replyDate")));
                }
            }
            int page;
            try {
                page = Math.max(Integer.parseInt(request.get("page")), 1);
            } catch (NumberFormatException e) {
                page = 1;
            }
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && result.size() < PAGE_SIZE; i++) {
                result.add(rows.get(i));
            }
            return BackendServer.ok(result);
        });
    }

    private static JsonObject row(int type, String content, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("itemType", type);
        row.addProperty("content", content);
        row.addProperty("date", date);
        return row;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
