package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The batch inbound's salesmen: the couriers chosen to settle a batch with, checked
 * against their balances (state courierBalances: a courier's code and the parcels that its
 * balance still covers; a courier with no balance kept there settles offline and passes). The
 * salesmen who deliver to a station (state salesmen: depotCode to objects with the fields of the
 * app's SalesmanResult; status 0 applied, 1 cooperating, 2 refused, 3 ended), a page at a time,
 * the express companies that they come from, one by its id (with the salesmen of its company who
 * cooperate with the station), and a change of its cooperation: an
 * application is accepted or refused, a cooperation ended; the switch that lets salesmen apply to
 * join (state salesmanJoinSwitch, off until set).
 */
final class SalesmanRoutes {

    private SalesmanRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, Integer> balances = server.getState("courierBalances", ConcurrentHashMap::new);
        server.route("/inbound/checkCourierBalance", request -> {
            if (request.body == null || !request.body.has("courierList") || !request.body.get("courierList").isJsonArray()) {
                return BackendServer.fail("PARAM_ERROR", "没有要核对的业务员");
            }
            for (JsonElement element : request.body.getAsJsonArray("courierList")) {
                JsonObject courier = element.getAsJsonObject();
                String code = courier.has("courierCode") ? courier.get("courierCode").getAsString() : "";
                int count = courier.has("expressCount") ? courier.get("expressCount").getAsInt() : 0;
                Integer balance = balances.get(code);
                if (balance != null && balance < count) {
                    String name = courier.has("courierName") ? courier.get("courierName").getAsString() : code;
                    return BackendServer.fail("BALANCE_LACK", name + "余额不足，剩余可结算" + balance + "件");
                }
            }
            return BackendServer.ok(true);
        });
        Map<String, List<JsonObject>> salesmen = server.getState("salesmen", ConcurrentHashMap::new);
        Map<String, Boolean> joinSwitches = server.getState("salesmanJoinSwitch", ConcurrentHashMap::new);
        server.route("/salesman/list", request -> {
            JsonObject page = BackendServer.page(salesmen.getOrDefault(String.valueOf(request.get("depotCode")), List.of()), s -> true, request);
            return BackendServer.ok(page.get("items"));
        });
        server.route("/salesman/companies", request -> {
            Map<String, JsonObject> companies = new LinkedHashMap<>();
            for (JsonObject salesman : salesmen.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                String code = WalletRoutes.text(salesman, "expressCompanyCode");
                if (code != null && !companies.containsKey(code)) {
                    JsonObject config = new JsonObject();
                    config.addProperty("code", code);
                    config.addProperty("name", WalletRoutes.text(salesman, "expressCompanyName"));
                    companies.put(code, config);
                }
            }
            return BackendServer.ok(new ArrayList<>(companies.values()));
        });
        server.route("/salesman/joinSwitch", request -> BackendServer.ok(joinSwitches.getOrDefault(String.valueOf(request.get("depotCode")), false)));
        server.route("/salesman/setJoinSwitch", request -> {
            if (request.get("depotCode") == null) {
                return BackendServer.fail("401", "未登录");
            }
            joinSwitches.put(request.get("depotCode"), Boolean.parseBoolean(request.get("on")));
            return BackendServer.ok(true);
        });
        server.route("/salesman/detail", request -> {
            JsonObject salesman = salesman(salesmen, request);
            if (salesman == null) {
                return BackendServer.fail("404", "业务员不存在");
            }
            // The station's salesmen of the same company who cooperate with it now.
            JsonArray cooperating = new JsonArray();
            for (JsonObject other : salesmen.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                if (other != salesman && other.get("status").getAsInt() == 1
                        && other.get("expressCompanyCode").equals(salesman.get("expressCompanyCode"))) {
                    JsonObject courier = new JsonObject();
                    courier.add("expressName", other.get("expressName"));
                    courier.add("expressMobile", other.get("expressMobile"));
                    courier.add("courierCompanyCode", other.get("expressCompanyCode"));
                    courier.add("courierCompanyName", other.get("expressCompanyName"));
                    cooperating.add(courier);
                }
            }
            JsonObject detail = salesman.deepCopy();
            detail.add("cooperationCourierList", cooperating);
            return BackendServer.ok(detail);
        });
        server.route("/salesman/changeStatus", request -> {
            JsonObject salesman = salesman(salesmen, request);
            if (salesman == null) {
                return BackendServer.fail("404", "业务员不存在");
            }
            int from = salesman.get("status").getAsInt();
            int to = WalletRoutes.number(request.get("status"), -1);
            if (!(from == 0 && (to == 1 || to == 2)) && !(from == 1 && to == 3)) {
                return BackendServer.fail("STATUS_INVALID", "该业务员当前状态不可操作");
            }
            salesman.addProperty("status", to);
            salesman.addProperty(to == 3 ? "terminalTime" : "approveTime", LocalDateTime.now().format(BackendServer.MOMENT));
            return BackendServer.ok(salesman);
        });
    }

    /** The station's salesman of the request's id, or null. */
    private static JsonObject salesman(Map<String, List<JsonObject>> salesmen, BackendServer.Request request) {
        for (JsonObject salesman : salesmen.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
            if (salesman.get("id").getAsString().equals(request.get("id"))) {
                return salesman;
            }
        }
        return null;
    }
}
