package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Problem parcels: which parcel a code is at the asking station (from the station's
 * waybills, in the state "waybills" under depotCode/billCode: its bill code and company, one entry
 * a company); a code that the station does not hold is refused with "404". And a batch of the
 * station's parcels registered as problems of a type (kept in the state "problems", with the type,
 * reason and whether the recipient is told by SMS): a batch with a parcel that the station does not
 * hold, or with no type, is refused whole; each waybill registered is flagged a problem (its
 * "problemFlag" "0", as the detail reads it). And the problem types, each with its reasons (the state
 * "problemTypes"; no path in the code names this one, so ProblemViewModel and the route share it).
 */
final class ProblemRoutes {

    private ProblemRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/problem/queryBill", request -> {
            WaybillRoutes.sync(server, request.get("depotCode"));
            String billCode = request.get("billCode");
            JsonObject waybill = waybills.get(request.get("depotCode") + "/" + billCode);
            if (billCode == null || billCode.isEmpty() || waybill == null) {
                return BackendServer.fail("404", "未查询到该运单");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("billCode", billCode);
            bill.add("expressCompanyCode", waybill.get("expressCompanyCode"));
            bill.add("companyName", waybill.get("expressCompanyName"));
            bill.addProperty("depotCode", request.get("depotCode"));
            JsonArray bills = new JsonArray();
            bills.add(bill);
            return BackendServer.ok(bills);
        });
        JsonArray types = server.getState("problemTypes", ProblemRoutes::seedTypes);
        server.route("/problem/types", request -> BackendServer.ok(types));
        List<JsonObject> problems = server.getState("problems", CopyOnWriteArrayList::new);
        server.route("/problem/register", request -> {
            JsonElement data = request.body == null ? null : request.body.get("data");
            if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
                return BackendServer.fail("PROBLEM_EMPTY", "没有要上报的问题件");
            }
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject problem = e.getAsJsonObject();
                String depotCode = problem.has("depotCode") ? problem.get("depotCode").getAsString() : null;
                String billCode = problem.has("billCode") ? problem.get("billCode").getAsString() : null;
                if (!waybills.containsKey(depotCode + "/" + billCode)) {
                    return BackendServer.fail("404", "运单" + billCode + "不在本网点");
                }
                if (!problem.has("typeCode")) {
                    return BackendServer.fail("PROBLEM_TYPE_MISSING", "请选择问题件类型");
                }
            }
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject problem = e.getAsJsonObject();
                problem.addProperty("registerTime", System.currentTimeMillis());
                problems.add(problem);
                // The waybill's detail marks it a problem parcel (its flag "0")
                waybills.get(problem.get("depotCode").getAsString() + "/" + problem.get("billCode").getAsString())
                        .addProperty("problemFlag", "0");
            }
            return BackendServer.ok(data.getAsJsonArray().size());
        });
    }

    /**
     * The problem types that the backend starts with: each with its code, name, whether the
     * station may write its own reason (userInputType 2), and its reasons (a reason's variables are
     * in brackets when editStatus is 1; useImage 1 asks for a picture).
     */
    static JsonArray seedTypes() {
        JsonArray types = new JsonArray();
        types.add(type("P01", "地址不详", 0,
                reason("收件地址不详，无法派送", 0, 0),
                reason("收件人电话(号码)无法接通", 1, 0)));
        types.add(type("P02", "客户拒收", 2,
                reason("客户拒收，包裹破损", 0, 1),
                reason("客户不在家，改约(时间)派送", 1, 0)));
        types.add(type("P03", "超区件", 0));
        return types;
    }

    private static JsonObject type(String code, String name, int userInputType, JsonObject... reasons) {
        JsonObject type = new JsonObject();
        type.addProperty("problemCode", code);
        type.addProperty("problemName", name);
        type.addProperty("userInputType", userInputType);
        JsonArray list = new JsonArray();
        for (JsonObject reason : reasons) {
            list.add(reason);
        }
        type.add("reasonList", list);
        return type;
    }

    private static JsonObject reason(String content, int editStatus, int useImage) {
        JsonObject reason = new JsonObject();
        reason.addProperty("content", content);
        reason.addProperty("editStatus", editStatus);
        reason.addProperty("useImage", useImage);
        return reason;
    }
}
