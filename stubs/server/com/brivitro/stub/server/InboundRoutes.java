package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Inbound (part 08): a parcel taken in is kept under its bill code with its take code, its
 * recipient and the station that the app names beside it (a bill is taken in once); the recipients of a phone are those of the parcels taken in
 * for it, those of a bill its parcel's; a take code is a phone's last four digits or, in mode 0,
 * the station's next number (other modes need the phone).
 */
final class InboundRoutes {

    private InboundRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, Integer> numbers = server.getState("takeCodeNumbers", ConcurrentHashMap::new);
        server.route("/inbound/submit", request -> {
            String billCode = request.get("billCode");
            if (billCode == null || billCode.isEmpty() || request.get("takeCode") == null) {
                return BackendServer.fail("IN0002", "运单号或取件码缺失");
            }
            request.body.addProperty("inboundTime", System.currentTimeMillis());
            if (request.params.get("depotCode") != null) {
                request.body.addProperty("depotCode", request.params.get("depotCode"));
            }
            if (parcels.putIfAbsent(billCode, request.body) != null) {
                return BackendServer.fail("IN0001", "该运单已入库");
            }
            JsonObject result = new JsonObject();
            result.addProperty("billCode", billCode);
            result.addProperty("status", true);
            return BackendServer.ok(result);
        });
        server.route("/inbound/recipients", request -> {
            String mobile = request.get("mobile");
            JsonArray recipients = new JsonArray();
            for (JsonObject parcel : parcels.values()) {
                boolean match = mobile != null ? mobile.equals(field(parcel, "receiveManMobile"))
                        : parcel.get("billCode").getAsString().equals(request.get("billCode"));
                if (match) {
                    JsonObject recipient = new JsonObject();
                    recipient.addProperty("name", field(parcel, "receiveMan"));
                    recipient.addProperty("phone", field(parcel, "receiveManMobile"));
                    recipients.add(recipient);
                }
            }
            return BackendServer.ok(recipients);
        });
        server.route("/inbound/takeCode", request -> {
            String phone = request.get("shelvesCode");
            if (phone != null && phone.length() >= 4) {
                return BackendServer.ok(phone.substring(phone.length() - 4));
            }
            if (!"0".equals(request.get("mode"))) {
                return BackendServer.fail("TAKE_CODE_PHONE", "请先输入手机号");
            }
            int next = numbers.merge(String.valueOf(request.get("depotCode")), 1, Integer::sum);
            return BackendServer.ok(String.format("%04d", next));
        });
    }

    private static String field(JsonObject parcel, String name) {
        return parcel.has(name) && !parcel.get(name).isJsonNull() ? parcel.get(name).getAsString() : null;
    }
}
