package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's store approve status (the mine tab): per station code, whether the store
 * has given its real name and been approved, and whether it may take parcels in, with the status
 * page's rows (trial, decoration, deposit, exit, transfer, temporary close). The seeded station is
 * approved; a station that it does not hold has not given its real name yet (RealNameRoutes takes
 * its applications).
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
        status.addProperty("isShowTryout", 1);
        status.addProperty("tryoutStataus", 0);
        status.addProperty("tryoutStatausDesc", "未申请");
        // The store's other rows (decoration, deposit, exit, transfer, temporary close) open once
        // it is certified.
        int certified = approveStatus == 1 ? 1 : 0;
        for (String[] row : new String[][]{{"Renovation", "renovationAuthStatus"}, {"Margin", "marginStatus"},
                {"Quit", "quitStatus"}, {"Transfer", "transferStatus"}, {"TemporarilyClose", "temporarilyClosedStatus"}}) {
            status.addProperty("isShow" + row[0], certified);
            status.addProperty(row[1], 0);
            status.addProperty(row[1] + "Desc", certified == 1 ? "未申请" : "待认证");
            status.addProperty(row[0].equals("TemporarilyClose") ? "temporarilyCloseTip" : "hide" + row[0] + "Tip", "门店认证通过后可用");
        }
        return status;
    }
}
