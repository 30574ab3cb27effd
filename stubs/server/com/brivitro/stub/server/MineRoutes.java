package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's store approve status (the mine tab): per station code, whether the store
 * has given its real name and been approved, and whether it may take parcels in. The seeded
 * station is approved; a station that it does not hold has not given its real name yet.
 */
final class MineRoutes {

    private MineRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, JsonObject> statuses = (Map<String, JsonObject>) server.state.computeIfAbsent("approveStatuses", k -> new ConcurrentHashMap<>());
        statuses.putIfAbsent("D0001", status(1, "已认证", 0, "可入库"));

        server.route("/store/approveStatus", request -> {
            String depotCode = request.get("depotCode");
            JsonObject status = depotCode == null ? null : statuses.get(depotCode);
            return BackendServer.ok(status != null ? status : status(0, "待认证", 1, "未认证，暂不可入库"));
        });
    }

    static JsonObject status(int approveStatus, String approveDesc, int finalStatus, String finalDesc) {
        JsonObject status = new JsonObject();
        status.addProperty("approveStatus", approveStatus);
        status.addProperty("approveStatusDesc", approveDesc);
        status.addProperty("storeFinalStatus", finalStatus);
        status.addProperty("storeFinalStatusDesc", finalDesc);
        status.addProperty("canEnterStock", finalStatus == 0 ? 1 : 0);
        status.addProperty("isShowApprove", 1);
        return status;
    }
}
