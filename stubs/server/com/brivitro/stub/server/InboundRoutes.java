package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Inbound: a parcel taken in is kept under its bill code with its take code, its
 * recipient and the station that the app names beside it (a bill is taken in once); the recipients of a phone are those of the parcels taken in
 * for it, else the phone alone, those of a bill its parcel's (each recipient once, marked newUser while the phone is new to the station; one on
 * the station's important customers list flagged); a bill that the station intercepts is refused; a take code is, in mode 0, the station's next number (or the one that the page made and names,
 * the station's numbers going on after it), in
 * the serial shelf modes (2, 3, 5-7) the next number on the shelf asked for (shelvesCode, as the
 * app's take code query names it) after the station's parcels on it, in the week modes 5 and 6
 * after the week (in 5 the week of the year, two digits; in 6 the day, 1 Monday to 7) that the app reads off its front;
 * other modes are refused. A parcel taken in gets its arrival SMS at once where the station's
 * message settings say so (PendingRoutes sends it as the unsent list's 发送 does).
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
            String depot = request.params.get("depotCode");
            Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
            JsonObject held = waybills.get(depot + "/" + billCode);
            if (parcels.containsKey(billCode) || held != null && "9".equals(field(held, "leaveType"))) {
                return BackendServer.fail("IN0001", "该运单已入库");
            }
            Map<String, java.util.List<JsonObject>> intercepts = server.getState("intercepts", ConcurrentHashMap::new);
            for (JsonObject intercepted : intercepts.getOrDefault(String.valueOf(depot), java.util.Collections.emptyList())) {
                if (billCode.equals(field(intercepted, "billCode"))) {
                    String remark = field(intercepted, "remark");
                    return BackendServer.fail("INTERCEPTED", remark == null || remark.isEmpty() ? "拦截单号不能入库" : remark);
                }
            }
            if (depot != null && callsFirst(server, depot, request.body)) {
                // The station's cloud call rings the recipient first: the parcel waits for inbound
                // (leaveType 9) until it is confirmed in, dispatched or called again (QueryRoutes)
                JsonObject waiting = waybills.computeIfAbsent(depot + "/" + billCode, key -> new JsonObject());
                for (String name : new String[]{"billCode", "expressCompanyCode", "takeCode", "receiveMan", "receiveManMobile"}) {
                    if (request.body.has(name)) {
                        waiting.add(name, request.body.get(name));
                    }
                }
                waiting.addProperty("leaveFlag", "0");
                waiting.addProperty("leaveType", 9);
                waiting.add("updateDate", request.body.get("inboundTime"));
                waiting.addProperty("gmtCreate", QueryRoutes.now());
                SmsRecordRoutes.sent(server, request.body, 2);
            } else if (parcels.putIfAbsent(billCode, request.body) != null) {
                return BackendServer.fail("IN0001", "该运单已入库");
            } else if (notifiesOnInbound(server, depot)) {
                PendingRoutes.send(server, request.body, 1);
            }
            JsonObject result = new JsonObject();
            result.addProperty("billCode", billCode);
            result.addProperty("status", true);
            return BackendServer.ok(result);
        });
        server.route("/inbound/recipients", request -> {
            String mobile = request.get("mobile");
            JsonArray recipients = new JsonArray();
            java.util.Set<String> listed = new java.util.HashSet<>();
            for (JsonObject parcel : parcels.values()) {
                boolean match = mobile != null ? mobile.equals(field(parcel, "receiveManMobile"))
                        : parcel.get("billCode").getAsString().equals(request.get("billCode"));
                if (match && listed.add(field(parcel, "receiveMan") + "/" + field(parcel, "receiveManMobile"))) {
                    recipients.add(recipient(server, request.get("depotCode"), field(parcel, "receiveMan"), field(parcel, "receiveManMobile")));
                }
            }
            JsonObject important = mobile == null ? null : important(server, request.get("depotCode"), mobile);
            if (recipients.size() == 0 && mobile != null) {
                recipients.add(recipient(server, request.get("depotCode"), important == null ? null : field(important, "receiveManName"), mobile));
            }
            return BackendServer.ok(recipients);
        });
        server.route("/inbound/takeCode", request -> {
            String shelf = request.get("shelvesCode");
            String mode = String.valueOf(request.get("mode"));
            if ("0".equals(mode)) {
                String made = request.get("takeCode");
                if (made != null && made.matches("\\d{1,9}")) {
                    // the number that the page's box showed is the parcel's; the station's numbers go on after it
                    numbers.merge(String.valueOf(request.get("depotCode")), Integer.parseInt(made), Math::max);
                    return BackendServer.ok(made);
                }
                int next = numbers.merge(String.valueOf(request.get("depotCode")), 1, Integer::sum);
                return BackendServer.ok(String.format("%04d", next));
            }
            if (!mode.matches("[23567]")) {
                return BackendServer.fail("TAKE_CODE_MODE", "当前取件码模式不支持获取取件码");
            }
            if (shelf == null || shelf.isEmpty()) {
                return BackendServer.fail("TAKE_CODE_SHELF", "请先扫描货架码");
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            String week = "5".equals(mode) ? String.format("%02d", today.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR))
                    : "6".equals(mode) ? String.valueOf(today.getDayOfWeek().getValue()) : "";
            String prefix = shelf + "-" + week;
            int last = 0;
            for (JsonObject parcel : parcels.values()) {
                String code = field(parcel, "takeCode");
                if (WaybillProcessRoutes.ofStation(parcel, request.get("depotCode")) && code != null && code.matches(Pattern.quote(prefix) + "\\d+")) {
                    last = Math.max(last, Integer.parseInt(code.substring(prefix.length())));
                }
            }
            return BackendServer.ok(week + String.format("%0" + (4 - week.length()) + "d", last + 1));
        });
    }

    /**
     * A recipient once however many parcels it has; one on the station's important customers list
     * (BlacklistRoutes) is flagged (black_flag 1) with the list's tags as its remark.
     */
    private static JsonObject recipient(BackendServer server, String depot, String name, String mobile) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("name", name);
        recipient.addProperty("phone", mobile);
        recipient.addProperty("newUser", newToStation(server, depot, mobile) ? 1 : 0);
        JsonObject important = important(server, depot, mobile);
        if (important != null) {
            recipient.addProperty("black_flag", 1);
            java.util.List<String> tags = new java.util.ArrayList<>();
            important.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
            recipient.addProperty("blackRemarks", String.join("、", tags));
        }
        return recipient;
    }

    /** The station's important customers list's entry of the mobile, or null. */
    @SuppressWarnings("unchecked")
    private static JsonObject important(BackendServer server, String depot, String mobile) {
        Map<String, java.util.List<JsonObject>> lists = server.getState("blacklist", ConcurrentHashMap::new);
        for (JsonObject item : lists.getOrDefault(depot, java.util.Collections.emptyList())) {
            if ("important".equals(field(item, "type")) && item.get("receiveManMobile").getAsString().equals(mobile)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Whether the station's cloud call (SettingRoutes' "cloudCallStatus") calls the recipient before
     * the parcel goes in: 2 calls every recipient, 1 only one that the app marks new to the station
     * (isNewUser, the newUser of the recipient that it picked: newToStation).
     */
    private static boolean callsFirst(BackendServer server, String depot, JsonObject parcel) {
        Map<String, JsonObject> stations = server.getState("stationSettings", ConcurrentHashMap::new);
        int status = SettingRoutes.settings(stations, depot).get("cloudCallStatus").getAsInt();
        if (status != 1) {
            return status == 2;
        }
        return "1".equals(field(parcel, "isNewUser"));
    }

    /**
     * Whether the station's message settings (SettingRoutes) send the arrival SMS as a parcel goes
     * in: its SMS switch on and its manual send off (then the parcel waits among the unsent ones).
     */
    static boolean notifiesOnInbound(BackendServer server, String depot) {
        if (depot == null) {
            return false;
        }
        JsonObject settings = SettingRoutes.settings(server.getState("stationSettings", ConcurrentHashMap::new), depot);
        return settings.get("smsSwitch").getAsBoolean() && !settings.get("manualSend").getAsBoolean();
    }

    /** Whether no parcel of the mobile is in stock or taken out at the station: its recipient is new there. */
    static boolean newToStation(BackendServer server, String depot, String mobile) {
        Map<String, JsonObject> known = new java.util.HashMap<>(server.getState("outboundParcels", ConcurrentHashMap::new));
        known.putAll(server.getState("inboundParcels", ConcurrentHashMap::new));
        for (JsonObject parcel : known.values()) {
            if (WaybillProcessRoutes.ofStation(parcel, depot) && mobile != null && mobile.equals(field(parcel, "receiveManMobile"))) {
                return false;
            }
        }
        return true;
    }

    static String field(JsonObject parcel, String name) {
        return parcel.has(name) && !parcel.get(name).isJsonNull() ? parcel.get(name).getAsString() : null;
    }
}
