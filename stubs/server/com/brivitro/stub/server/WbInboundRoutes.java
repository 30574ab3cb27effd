package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The inbound page: the station's settlement partners (state settlementPartners: a
 * depot's siteAndCooperationDTOList, by express company; a station with none settles offline) and
 * the express companies that it takes in for (state stationCompanies: a depot's company codes, the
 * seeded station's ZTO and STO; a parcel of no company is not refused; a station with no list kept
 * takes in for every company, and lists none to pick from; each listed with its name, state
 * companyNames, else its code, and an empty logo address, resource, as no logo is kept here), and a
 * waybill's recipient as its sender's advice holds it (state waybills, under depotCode/billCode),
 * new to the station while none of its parcels is in stock or taken out there (InboundRoutes); a
 * bill not advised has none, and the operator types the phone.
 */
final class WbInboundRoutes {

    private WbInboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonArray> partners = server.getState("settlementPartners", ConcurrentHashMap::new);
        Map<String, Set<String>> companies = server.getState("stationCompanies", ConcurrentHashMap::new);
        Map<String, String> names = server.getState("companyNames", ConcurrentHashMap::new);
        companies.putIfAbsent("D0001", new LinkedHashSet<>(Arrays.asList("ZTO", "STO")));
        names.putIfAbsent("ZTO", "中通快递");
        names.putIfAbsent("STO", "申通快递");
        server.route("/inbound/settlementPartners", request -> {
            JsonObject result = new JsonObject();
            result.add("siteAndCooperationDTOList", partners.getOrDefault(String.valueOf(request.get("depotCode")), new JsonArray()));
            return BackendServer.ok(result);
        });
        server.route("/inbound/checkExpressCompany", request -> {
            Set<String> open = companies.get(String.valueOf(request.get("depotCode")));
            if (open == null) {
                return BackendServer.ok(true);
            }
            JsonArray codes = request.body != null && request.body.has("expressCompanyCodes")
                    ? request.body.getAsJsonArray("expressCompanyCodes") : new JsonArray();
            for (JsonElement code : codes) {
                if (!code.isJsonNull() && !open.contains(code.getAsString())) {
                    return BackendServer.ok(false);
                }
            }
            return BackendServer.ok(true);
        });
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/inbound/waybill", request -> {
            String billCode = request.get("billCode");
            JsonObject advice = waybills.get(request.get("depotCode") + "/" + billCode);
            JsonObject waybill = new JsonObject();
            waybill.addProperty("billCode", billCode);
            JsonArray recipients = new JsonArray();
            if (advice != null) {
                waybill.add("expressCompanyCode", advice.get("expressCompanyCode"));
                JsonObject recipient = new JsonObject();
                recipient.add("name", advice.get("receiveMan"));
                recipient.add("phone", advice.get("receiveManMobile"));
                recipient.addProperty("newUser", InboundRoutes.newToStation(server, request.get("depotCode"),
                        InboundRoutes.field(advice, "receiveManMobile")) ? 1 : 0);
                recipients.add(recipient);
            }
            waybill.add("receiveManModelList", recipients);
            return BackendServer.ok(waybill);
        });
        server.route("/inbound/expressCompanies", request -> {
            JsonArray list = new JsonArray();
            for (String code : companies.getOrDefault(String.valueOf(request.get("depotCode")), Set.of())) {
                JsonObject company = new JsonObject();
                company.addProperty("code", code);
                company.addProperty("name", names.getOrDefault(code, code));
                company.addProperty("resource", "");
                list.add(company);
            }
            return BackendServer.ok(list);
        });
    }
}
