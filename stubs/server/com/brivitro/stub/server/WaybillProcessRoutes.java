package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The waybill process screens, over InboundRoutes' parcels in stock
 * ("inboundParcels"): the recipients of a station's parcels still to pick up, each with how many
 * of them wait, for the pickup reminders ("wb/wxRemind/list", a page at a time); a station's
 * default urge SMS template (state "urgeTemplates" by station, a seeded text until one is set) and
 * a reminder sent for parcels in stock ("wb/urge/send": each bill's urge counted on its parcel, as
 * PendingRoutes' urges are; a bill not in stock refuses the whole reminder with "404"). No path for these
 * is named in the code. The station's waybills announced but not taken in yet (WaybillRoutes'
 * "waybills" whose leaveFlag is "0", as the waybill detail's cancelled inbound leaves them, an
 * inbound under the station's cloud call makes them (InboundRoutes) and its waiting-inbound
 * operations change them): a page of them, newest first or oldest first, or those
 * whose bill code holds a typed code or whose receiver's phone ends with it
 * ("wb/waitingInbound/list"). One recipient's parcels in stock, named by the masked mobile, as
 * reminded, not reminded or reminded more than once: their counts, a page of them
 * ("wb/wxRemind/takeOut/count", "wb/wxRemind/takeOut/list") and a pickup reminder sent for some
 * ("wb/wxRemind/takeOut/remind": each bill's reminders counted in state "wxReminders"; a bill not
 * in stock refuses the whole reminder with "404").
 */
final class WaybillProcessRoutes {

    static final String DEFAULT_URGE = "【{驿站名称}】您的{快递公司}包裹（取件码{取件码}）已到站{滞留天数}天，请尽快取件。";

    private WaybillProcessRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/wb/wxRemind/list", request -> {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject parcel : parcels.values()) {
                String mobile = field(parcel, "receiveManMobile");
                if (mobile != null && ofStation(parcel, request.get("depotCode"))) {
                    counts.merge(mobile, 1, Integer::sum);
                }
            }
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            int index = 0;
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (index++ < skip || rows.size() >= size) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("receiveMobile", entry.getKey());
                row.addProperty("secretMobile", mask(entry.getKey()));
                row.addProperty("count", entry.getValue());
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
        registerUrge(server);
        registerWaiting(server);
        registerTakeOut(server);
    }

    /** The parcels in stock of one recipient, named by the masked mobile, by reminder category. */
    static void registerTakeOut(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, Integer> reminders = server.getState("wxReminders", ConcurrentHashMap::new);
        server.route("/wb/wxRemind/takeOut/count", request -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("noticeCount", ofRecipient(parcels, reminders, request, 1).size());
            counts.addProperty("unNoticeCount", ofRecipient(parcels, reminders, request, 2).size());
            counts.addProperty("susNeedCount", ofRecipient(parcels, reminders, request, 3).size());
            return BackendServer.ok(counts);
        });
        server.route("/wb/wxRemind/takeOut/list", request -> {
            java.util.List<JsonObject> found = ofRecipient(parcels, reminders, request, number(request.get("type"), 0));
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            for (int i = skip; i < found.size() && rows.size() < size; i++) {
                JsonObject parcel = found.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("billCode", field(parcel, "billCode"));
                row.addProperty("expressCompanyCode", field(parcel, "expressCompanyCode"));
                row.addProperty("takeCode", field(parcel, "takeCode"));
                row.addProperty("receiverName", field(parcel, "receiveMan"));
                row.addProperty("receiveMobile", mask(field(parcel, "receiveManMobile")));
                row.addProperty("enterDate", field(parcel, "enterDate"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
        server.route("/wb/wxRemind/takeOut/remind", request -> {
            JsonArray bills = request.body != null && request.body.has("billCodes") ? request.body.getAsJsonArray("billCodes") : new JsonArray();
            if (bills.size() == 0) {
                return BackendServer.fail("REMIND0001", "请选择要提醒的包裹");
            }
            for (JsonElement bill : bills) {
                JsonObject parcel = parcels.get(bill.getAsString());
                if (parcel == null || !ofStation(parcel, request.get("depotCode"))) {
                    return BackendServer.fail("404", bill.getAsString() + " 不在库");
                }
            }
            for (JsonElement bill : bills) {
                reminders.merge(bill.getAsString(), 1, Integer::sum);
            }
            return BackendServer.ok(true);
        });
    }

    /**
     * The station's parcels in stock whose recipient's masked mobile is the one asked for, by bill
     * code: category 1 those reminded, 2 those not, 3 those reminded more than once.
     */
    static java.util.List<JsonObject> ofRecipient(Map<String, JsonObject> parcels, Map<String, Integer> reminders,
                                                  BackendServer.Request request, int category) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject parcel : new TreeMap<>(parcels).values()) {
            String mobile = field(parcel, "receiveManMobile");
            if (mobile == null || !mask(mobile).equals(request.get("secretMobile")) || !ofStation(parcel, request.get("depotCode"))) {
                continue;
            }
            int times = reminders.getOrDefault(field(parcel, "billCode"), 0);
            if (category == 1 && times > 0 || category == 2 && times == 0 || category == 3 && times > 1) {
                found.add(parcel);
            }
        }
        return found;
    }

    static void registerUrge(BackendServer server) {
        Map<String, JsonObject> parcels = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, String> templates = server.getState("urgeTemplates", ConcurrentHashMap::new);
        server.route("/wb/urge/template", request -> {
            JsonObject template = new JsonObject();
            template.addProperty("body", templates.getOrDefault(String.valueOf(request.get("depotCode")), DEFAULT_URGE));
            template.addProperty("isDefault", 1);
            template.addProperty("isApprove", 1);
            JsonObject result = new JsonObject();
            result.add("defaultTemplate", template);
            return BackendServer.ok(result);
        });
        server.route("/wb/urge/send", request -> {
            JsonArray bills = request.body != null && request.body.has("billCodes") ? request.body.getAsJsonArray("billCodes") : new JsonArray();
            if (bills.size() == 0) {
                return BackendServer.fail("URGE0001", "请录入单号");
            }
            for (JsonElement bill : bills) {
                JsonObject parcel = parcels.get(bill.getAsString());
                if (parcel == null || !ofStation(parcel, request.get("depotCode"))) {
                    return BackendServer.fail("404", bill.getAsString() + " 不在库");
                }
            }
            for (JsonElement bill : bills) {
                JsonObject parcel = parcels.get(bill.getAsString());
                synchronized (parcel) {
                    parcel.addProperty("urgeCount", PendingRoutes.number(parcel, "urgeCount", 0) + 1);
                }
            }
            return BackendServer.ok(true);
        });
    }

    static void registerWaiting(BackendServer server) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        server.route("/wb/waitingInbound/list", request -> {
            String prefix = request.get("depotCode") + "/";
            String code = request.get("code");
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : waybills.entrySet()) {
                JsonObject w = entry.getValue();
                if (!entry.getKey().startsWith(prefix) || !"0".equals(field(w, "leaveFlag"))) {
                    continue;
                }
                String bill = field(w, "billCode");
                String mobile = field(w, "receiveManMobile");
                if (code != null && !code.isEmpty() && !(bill != null && bill.contains(code) || mobile != null && mobile.endsWith(code))) {
                    continue;
                }
                JsonArray results = request.body != null && request.body.has("userCallResults") && request.body.get("userCallResults").isJsonArray()
                        ? request.body.getAsJsonArray("userCallResults") : new JsonArray();
                if (results.size() > 0 && !results.contains(new com.google.gson.JsonPrimitive(callResult(w)))) {
                    continue;
                }
                found.add(w);
            }
            java.util.Comparator<JsonObject> byTime = java.util.Comparator.comparing(w -> String.valueOf(field(w, "gmtCreate")));
            found.sort("1".equals(request.get("sort")) ? byTime : byTime.reversed());
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray rows = new JsonArray();
            for (int i = skip; i < found.size() && rows.size() < size; i++) {
                JsonObject w = found.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("billCode", field(w, "billCode"));
                row.addProperty("companyCode", field(w, "expressCompanyCode"));
                row.addProperty("expressCode", field(w, "expressCompanyCode"));
                row.addProperty("expressName", field(w, "expressCompanyName"));
                row.addProperty("expressLogo", field(w, "expressCompanyImg"));
                row.addProperty("takeCode", field(w, "takeCode"));
                row.addProperty("receiverMan", field(w, "receiveMan"));
                row.addProperty("receiverMobile", field(w, "receiveManMobile"));
                row.addProperty("gmtCreate", field(w, "gmtCreate"));
                row.addProperty("userCallResult", callResult(w));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
    }

    /** The result of the recipient's voice call, -1 while none was made. */
    static int callResult(JsonObject waybill) {
        return waybill.has("userCallResult") ? waybill.get("userCallResult").getAsInt() : -1;
    }

    /** A parcel taken in with no station named belongs to every station. */
    static boolean ofStation(JsonObject parcel, String depotCode) {
        String own = field(parcel, "depotCode");
        return own == null || depotCode == null || own.equals(depotCode);
    }

    static String mask(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String field(JsonObject parcel, String name) {
        return parcel.has(name) && !parcel.get(name).isJsonNull() ? parcel.get(name).getAsString() : null;
    }
}
