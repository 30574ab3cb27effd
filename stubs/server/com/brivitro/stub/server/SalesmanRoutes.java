package com.brivitro.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The batch inbound's salesmen (part 06): the couriers chosen to settle a batch with, checked
 * against their balances (state courierBalances: a courier's code and the parcels that its
 * balance still covers; a courier with no balance kept there settles offline and passes).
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
    }
}
