package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's intercepted waybills (the mine tab's intercept management): each
 * station's list (state "intercepts"), newest first, a page at a time and filtered by a keyword in
 * the bill code; a bill added with its remark (one with no code, or one that the station
 * intercepts already, is refused); one deleted by its id.
 */
final class InterceptRoutes {

    private InterceptRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, List<JsonObject>> intercepts = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("intercepts", k -> new ConcurrentHashMap<>());
        AtomicLong ids = new AtomicLong();

        server.route("/wb/intercept/list", request -> {
            List<JsonObject> mine = intercepts.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>());
            String keyword = request.get("keyword") == null ? "" : request.get("keyword");
            List<JsonObject> newestFirst = new ArrayList<>(mine);
            Collections.reverse(newestFirst);
            return BackendServer.ok(BackendServer.page(newestFirst, item -> item.get("billCode").getAsString().contains(keyword), request));
        });
        server.route("/wb/intercept/addBatch", request -> {
            String billCode = request.get("billCode") == null ? "" : request.get("billCode").trim();
            if (billCode.isEmpty()) {
                return BackendServer.fail("EMPTY_BILL", "请输入拦截件运单号");
            }
            List<JsonObject> mine = intercepts.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            if (mine.stream().anyMatch(i -> i.get("billCode").getAsString().equals(billCode))) {
                return BackendServer.fail("INTERCEPTED", "该运单已在拦截中");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(ids.incrementAndGet()));
            item.addProperty("billCode", billCode);
            item.addProperty("createDate", BackendServer.moment(System.currentTimeMillis()));
            item.addProperty("remark", request.get("remark"));
            mine.add(item);
            return BackendServer.ok(true);
        });
        server.route("/wb/intercept/delete", request -> {
            List<JsonObject> mine = intercepts.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>());
            String id = request.get("id");
            return mine.removeIf(i -> i.get("id").getAsString().equals(id))
                    ? BackendServer.ok(true)
                    : BackendServer.fail("404", "该运单未被拦截");
        });
    }
}
