package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Problem parcels (part 07): which parcel a code is at the asking station (from the station's
 * waybills, in the state "waybills" under depotCode/billCode: its bill code and company, one entry
 * a company); a code that the station does not hold is refused with "404".
 */
final class ProblemRoutes {

    private ProblemRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/problem/queryBill", request -> {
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
    }
}
