package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's blacklists (settings, no-notice customers): each station's entries (state
 * "blacklist"), important or standard, newest first, a page at a time, filtered by a keyword in the
 * name or number and by a tag; an entry added (no number, or one the list holds already, is
 * refused, unless it comes with tags: the entry held is then filed under them); one read back and one removed by its id (or a standard one by its number); the tags the standard list is sorted by.
 */
final class BlacklistRoutes {

    private BlacklistRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, List<JsonObject>> lists = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("blacklist", k -> new ConcurrentHashMap<>());
        AtomicLong ids = new AtomicLong();

        server.route("/blacklist/list", request -> {
            List<JsonObject> mine = lists.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>());
            String keyword = request.get("keyword") == null ? "" : request.get("keyword");
            String category = request.get("category");
            List<JsonObject> newestFirst = new ArrayList<>(mine);
            Collections.reverse(newestFirst);
            return BackendServer.ok(BackendServer.page(newestFirst, item -> item.get("type").getAsString().equals(request.get("type"))
                    && (item.get("receiveManName").getAsString().contains(keyword) || item.get("receiveManMobile").getAsString().contains(keyword))
                    && (category == null || category.isEmpty() || item.getAsJsonArray("tags").toString().contains("\"" + category + "\"")), request));
        });
        server.route("/blacklist/add", request -> {
            String mobile = request.get("receiveManMobile") == null ? "" : request.get("receiveManMobile").trim();
            if (mobile.isEmpty()) {
                return BackendServer.fail("EMPTY_MOBILE", "请输入电话");
            }
            List<JsonObject> mine = lists.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            JsonElement tags = request.body == null ? null : request.body.get("tags");
            for (JsonObject held : mine) {
                if (held.get("type").getAsString().equals(request.get("type")) && held.get("receiveManMobile").getAsString().equals(mobile)) {
                    if (tags == null || !tags.isJsonArray() || tags.getAsJsonArray().size() == 0) {
                        return BackendServer.fail("EXISTS", "该号码已在名单中");
                    }
                    held.add("tags", tags);
                    return BackendServer.ok(true);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", ids.incrementAndGet());
            item.addProperty("depotCode", request.get("depotCode"));
            item.addProperty("type", request.get("type"));
            item.addProperty("receiveManName", request.get("receiveManName") == null ? "" : request.get("receiveManName"));
            item.addProperty("receiveManMobile", mobile);
            item.addProperty("dataSource", 1);
            item.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            item.addProperty("endTime", String.valueOf(System.currentTimeMillis()));
            item.add("tags", tags != null && tags.isJsonArray() ? tags : new JsonArray());
            mine.add(item);
            return BackendServer.ok(true);
        });
        server.route("/blacklist/detail", request -> {
            for (JsonObject item : lists.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>())) {
                if (item.get("id").getAsString().equals(request.get("id"))) {
                    return BackendServer.ok(item);
                }
            }
            return BackendServer.fail("404", "该号码不在名单中");
        });
        server.route("/blacklist/delete", request -> {
            List<JsonObject> mine = lists.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>());
            String id = request.get("id");
            String mobile = request.get("mobile");
            return mine.removeIf(i -> id != null ? i.get("id").getAsString().equals(id)
                    : "standard".equals(i.get("type").getAsString()) && i.get("receiveManMobile").getAsString().equals(mobile))
                    ? BackendServer.ok(true)
                    : BackendServer.fail("404", "该号码不在名单中");
        });
        server.route("/blacklist/config", request -> {
            JsonArray tags = new JsonArray();
            for (String name : new String[] {"拒收", "投诉", "虚假号码"}) {
                JsonObject tag = new JsonObject();
                tag.addProperty("code", name);
                tag.addProperty("name", name);
                tags.add(tag);
            }
            return BackendServer.ok(tags);
        });
    }
}
