/*
 * Registers BackendServer routes that read and change waybills held in shared state keyed
 * "depotCode/billCode", together with each waybill's operation records and push entries, its
 * pictures, and the stock and taken-out parcel maps keyed by bill code alone. Most changes go
 * through change or waiting, which apply a lambda, stamp updateDate and append a remark record;
 * waiting checks that every listed bill exists before changing any. Search and moreWaybills first
 * call WaybillRoutes.sync for the station; search pages are numbered from 1, with 50 rows when no
 * pageSize is given. Notices go out through SmsRecordRoutes.sent, or PendingRoutes.send when a
 * waiting parcel is confirmed in.
 */
package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The waybill detail, over the station's waybills that WaybillRoutes reads (state
 * "waybills", under depotCode/billCode, as the fields of the app's WbDetailInfo): each change to a
 * waybill is kept in it and noted in its operation records (state "waybillRecords"); its
 * trajectory pushes (state "waybillPushes": an outbound pushes its taking out, a failed push can be
 * pushed again); its pictures (WaybillRoutes' "waybillPictures"); the station's other parcels in
 * stock for the same receiver; the tags that a waybill can take (state "tagConfigs", three seeded);
 * the pick-up notice sent again, the voice notice and the cloud call made again, each also one of the
 * station's SMS records (SmsRecordRoutes); a waiting parcel confirmed in is sent its arrival SMS as
 * the inbound sends it (InboundRoutes); the receiver changed (also on the parcel in stock, and
 * told by SMS when asked); the search of the station's waybills by a part of the bill code, the take code or the end of the
 * receiver's mobile, a page at a time (a waybill with an "updateDate" only within the asked range:
 * type 1 the last 30 days, 2 the last 180).
 */
final class QueryRoutes {

    private QueryRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> waybills = server.getState("waybills", ConcurrentHashMap::new);
        Map<String, List<JsonObject>> records = server.getState("waybillRecords", ConcurrentHashMap::new);
        Map<String, List<JsonObject>> pushes = server.getState("waybillPushes", ConcurrentHashMap::new);
        Map<String, String> pictures = server.getState("waybillPictures", ConcurrentHashMap::new);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        JsonArray tags = server.getState("tagConfigs", QueryRoutes::seedTags);

        server.route("/waybill/scanAttachInfo", request -> BackendServer.ok(
                records.getOrDefault(key(request), new CopyOnWriteArrayList<>())));
        server.route("/waybill/pushTrajectory", request -> BackendServer.ok(
                pushes.getOrDefault(key(request), new CopyOnWriteArrayList<>())));
        server.route("/waybill/repush", request -> {
            for (JsonObject push : pushes.getOrDefault(key(request), new CopyOnWriteArrayList<>())) {
                if (String.valueOf(push.get("pushType").getAsInt()).equals(request.get("pushType")) && push.get("status").getAsInt() == 2) {
                    push.addProperty("status", 1);
                    push.addProperty("pushTime", now());
                    push.remove("failReason");
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.ok(false);
        });
        server.route("/waybill/pictures", request -> {
            JsonObject waybill = waybills.get(key(request));
            if (waybill == null) {
                return notFound();
            }
            JsonObject result = new JsonObject();
            String picture = pictures.get(key(request));
            JsonElement inbound = waybill.has("inBoundInfoVo") ? waybill.getAsJsonObject("inBoundInfoVo").get("inSignImg") : null;
            if (picture != null && (inbound == null || !picture.equals(inbound.getAsString()))) {
                result.addProperty("imgUrl", picture);
            }
            if (inbound != null) {
                result.add("inSignImg", inbound);
            }
            return BackendServer.ok(result);
        });
        server.route("/waybill/moreWaybills", request -> {
            WaybillRoutes.sync(server, request.get("depotCode"));
            JsonObject waybill = waybills.get(key(request));
            JsonArray items = new JsonArray();
            JsonArray suspected = new JsonArray();
            if (waybill != null) {
                String depot = request.get("depotCode") + "/";
                for (Map.Entry<String, JsonObject> other : waybills.entrySet()) {
                    JsonObject o = other.getValue();
                    if (!other.getKey().startsWith(depot) || other.getKey().equals(key(request)) || !"1".equals(text(o, "leaveFlag"))) {
                        continue;
                    }
                    boolean samePhone = text(waybill, "receiveManMobile") != null
                            && text(waybill, "receiveManMobile").equals(text(o, "receiveManMobile"));
                    // the same receiver's name under another phone: suspected to be his
                    boolean sameName = text(waybill, "receiveMan") != null && !text(waybill, "receiveMan").isEmpty()
                            && text(waybill, "receiveMan").equals(text(o, "receiveMan"));
                    if (samePhone || sameName) {
                        JsonObject item = new JsonObject();
                        for (String name : new String[]{"billCode", "receiveMan", "receiveManMobile", "takeCode", "expressCompanyCode"}) {
                            item.add(name, o.get(name));
                        }
                        (samePhone ? items : suspected).add(item);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            // The receiver's parcels in stock, this one among them when it is in stock
            result.addProperty("enterCount", items.size() + (waybill != null && "1".equals(text(waybill, "leaveFlag")) ? 1 : 0));
            result.add("suspectedItems", suspected);
            result.addProperty("suspectedCount", suspected.size());
            return BackendServer.ok(result);
        });
        server.route("/waybill/search", request -> {
            WaybillRoutes.sync(server, request.get("depotCode"));
            String code = request.get("code") == null ? "" : request.get("code");
            if (code.isEmpty()) {
                return BackendServer.fail("CODE_MISSING", "请输入运单号、取件码或手机号");
            }
            String company = request.get("expressCompanyCode");
            long since = System.currentTimeMillis() - ("2".equals(request.get("type")) ? 180L : 30L) * 24 * 3600 * 1000;
            String depot = request.get("depotCode") + "/";
            JsonArray found = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : new java.util.TreeMap<>(waybills).entrySet()) {
                JsonObject w = entry.getValue();
                boolean match = String.valueOf(text(w, "billCode")).contains(code) || code.equals(text(w, "takeCode"))
                        || (text(w, "receiveManMobile") != null && text(w, "receiveManMobile").endsWith(code));
                if (entry.getKey().startsWith(depot) && match && (company == null || company.equals(text(w, "expressCompanyCode")))
                        && (!w.has("updateDate") || w.get("updateDate").getAsLong() >= since)) {
                    JsonObject row = w.deepCopy();
                    row.add("logo", w.get("expressCompanyImg"));
                    found.add(row);
                }
            }
            int size = request.get("pageSize") == null ? 50 : Integer.parseInt(request.get("pageSize"));
            int from = (request.get("pageNum") == null ? 0 : Integer.parseInt(request.get("pageNum")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                page.add(found.get(i));
            }
            return BackendServer.ok(page);
        });
        server.route("/waybill/tagConfigs", request -> BackendServer.ok(tags));
        server.route("/waybill/updateRemark", request -> change(waybills, records, request, "修改备注",
                w -> w.addProperty("remark", request.get("remark"))));
        server.route("/waybill/updateReceiver", request -> {
            String mobile = request.get("receiveManMobile");
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                return BackendServer.fail("MOBILE_INVALID", "手机号不合法");
            }
            JsonObject answer = change(waybills, records, request, "修改收件人信息", w -> {
                if (request.get("receiveMan") != null && !request.get("receiveMan").isEmpty()) {
                    w.addProperty("receiveMan", request.get("receiveMan"));
                }
                w.addProperty("receiveManMobile", mobile);
                // the parcel in stock, which the stock, pending and outbound pages read, takes it too
                JsonObject parcel = stock.get(request.get("billCode"));
                if (parcel != null && WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    parcel.add("receiveMan", w.get("receiveMan"));
                    parcel.addProperty("receiveManMobile", mobile);
                }
            });
            if (answer.get("status").getAsBoolean()) {
                JsonObject waybill = waybills.get(key(request));
                // The new receiver is told when asked
                if ("true".equals(request.get("sendSms"))) {
                    SmsRecordRoutes.sent(server, ofStation(waybill, request), 1);
                }
                answer.add("result", waybill);
            }
            return answer;
        });
        server.route("/waybill/saveTags", request -> {
            JsonArray names = new JsonArray();
            JsonElement codes = request.body == null ? null : request.body.get("codes");
            if (codes != null && codes.isJsonArray()) {
                for (JsonElement code : codes.getAsJsonArray()) {
                    for (JsonElement tag : tags) {
                        if (tag.getAsJsonObject().get("code").getAsString().equals(code.getAsString())) {
                            names.add(tag.getAsJsonObject().get("name"));
                        }
                    }
                }
            }
            return change(waybills, records, request, "修改标记", w -> w.add("tags", names));
        });
        server.route("/waybill/outbound", request -> {
            JsonObject waybill = waybills.get(key(request));
            if (waybill == null) {
                return notFound();
            }
            if (!"1".equals(text(waybill, "leaveFlag"))) {
                return BackendServer.fail("OUT0001", "该运单不在库");
            }
            String time = now();
            waybill.addProperty("leaveFlag", "2");
            waybill.addProperty("updateDate", System.currentTimeMillis());
            // taken out of stock, signed (take type 0) or returned (1): out, not 12 (signed, still in)
            waybill.addProperty("leaveType", 2);
            JsonObject outbound = new JsonObject();
            outbound.addProperty("takeDate", time);
            outbound.add("takeManName", waybill.get("receiveMan"));
            outbound.add("takeManMobile", waybill.get("receiveManMobile"));
            waybill.add("outBoundInfoVo", outbound);
            JsonObject parcel = stock.get(request.get("billCode"));
            if (parcel != null && WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                stock.remove(request.get("billCode"));
                parcel.addProperty("takeType", request.get("takeType"));
                OutboundRoutes.takeOut(takenOut, request.get("billCode"), parcel, parcel);
            }
            note(records, request, request.get("retreatReason") == null ? "出库" : "退件出库：" + request.get("retreatReason"));
            JsonObject push = new JsonObject();
            push.addProperty("pushType", request.get("retreatReason") == null ? 2 : 3);
            push.addProperty("status", 1);
            push.addProperty("pushTime", time);
            pushes.computeIfAbsent(key(request), k -> new CopyOnWriteArrayList<>()).add(push);
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.addProperty("billCode", request.get("billCode"));
            return BackendServer.ok(result);
        });
        server.route("/waybill/cancelInbound", request -> {
            JsonObject answer = change(waybills, records, request, "取消入库", w -> {
                w.addProperty("leaveFlag", "0");
                w.addProperty("leaveType", 0);
            });
            stock.remove(request.get("billCode"));
            return answer;
        });
        server.route("/waybill/waitingInbound/confirm", request -> waiting(waybills, records, request, "确认入库", w -> {
            w.addProperty("leaveFlag", "1");
            w.addProperty("leaveType", 1);
            // taken in, it is a parcel in the station's stock, which the stock pages and the workbench read
            JsonObject parcel = new JsonObject();
            for (String name : new String[]{"billCode", "expressCompanyCode", "takeCode", "receiveMan", "receiveManMobile"}) {
                if (w.has(name)) {
                    parcel.add(name, w.get(name));
                }
            }
            parcel.addProperty("depotCode", request.get("depotCode"));
            parcel.addProperty("inboundTime", System.currentTimeMillis());
            parcel.add("scanDate", parcel.get("inboundTime"));
            if (stock.putIfAbsent(text(w, "billCode"), parcel) == null && InboundRoutes.notifiesOnInbound(server, request.get("depotCode"))) {
                PendingRoutes.send(server, parcel, 1);
            }
        }));
        server.route("/waybill/waitingInbound/dispatch", request -> waiting(waybills, records, request, "派件", w -> {
            w.addProperty("leaveFlag", "2");
            w.addProperty("leaveType", 10);
        }));
        server.route("/waybill/waitingInbound/recall", request -> waiting(waybills, records, request, "重新云呼",
                w -> SmsRecordRoutes.sent(server, ofStation(w, request), 2)));
        server.route("/waybill/sendNotice", request -> change(waybills, records, request, "发送取件通知",
                w -> SmsRecordRoutes.sent(server, ofStation(w, request), 1)));
        server.route("/waybill/voiceCall", request -> change(waybills, records, request,
                "语音通知" + request.get("mobile"), w -> SmsRecordRoutes.sent(server, ofStation(w, request), 2)));
    }

    private interface Change {
        void apply(JsonObject waybill);
    }

    /** The change made to the waybill and noted in its records; a waybill not held is refused. */
    private static JsonObject change(Map<String, JsonObject> waybills, Map<String, List<JsonObject>> records,
                                     BackendServer.Request request, String what, Change change) {
        JsonObject waybill = waybills.get(key(request));
        if (waybill == null) {
            return notFound();
        }
        change.apply(waybill);
        waybill.addProperty("updateDate", System.currentTimeMillis());
        note(records, request, what);
        return BackendServer.ok(true);
    }

    /** The change made to each waybill of the list (bill and company code); all must be held. */
    private static JsonObject waiting(Map<String, JsonObject> waybills, Map<String, List<JsonObject>> records,
                                      BackendServer.Request request, String what, Change change) {
        JsonElement list = request.body == null ? null : request.body.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return BackendServer.fail("LIST_EMPTY", "请选择运单");
        }
        String depot = request.get("depotCode");
        for (JsonElement bill : list.getAsJsonArray()) {
            if (!waybills.containsKey(depot + "/" + text(bill.getAsJsonObject(), "billCode"))) {
                return notFound();
            }
        }
        for (JsonElement bill : list.getAsJsonArray()) {
            String key = depot + "/" + text(bill.getAsJsonObject(), "billCode");
            change.apply(waybills.get(key));
            waybills.get(key).addProperty("updateDate", System.currentTimeMillis());
            records.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(record(what));
        }
        return BackendServer.ok(true);
    }

    private static void note(Map<String, List<JsonObject>> records, BackendServer.Request request, String what) {
        records.computeIfAbsent(key(request), k -> new CopyOnWriteArrayList<>()).add(record(what));
    }

    private static JsonObject record(String what) {
        JsonObject record = new JsonObject();
        record.addProperty("operateDate", System.currentTimeMillis());
        record.addProperty("remark", what);
        return record;
    }

    /** The waybill as the SMS records keep a notice sent for it: with its station. */
    private static JsonObject ofStation(JsonObject waybill, BackendServer.Request request) {
        JsonObject parcel = waybill.deepCopy();
        parcel.addProperty("depotCode", request.get("depotCode"));
        return parcel;
    }

    private static JsonObject notFound() {
        return BackendServer.fail("WAYBILL_NOT_FOUND", "未查询到运单");
    }

    private static String key(BackendServer.Request request) {
        return request.get("depotCode") + "/" + request.get("billCode");
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static String now() {
        return BackendServer.moment(System.currentTimeMillis());
    }

    private static JsonArray seedTags() {
        JsonArray tags = new JsonArray();
        String[][] seeded = {{"FRAGILE", "易碎"}, {"LARGE", "大件"}, {"URGENT", "加急"}};
        for (String[] tag : seeded) {
            JsonObject o = new JsonObject();
            o.addProperty("code", tag[0]);
            o.addProperty("name", tag[1]);
            tags.add(o);
        }
        return tags;
    }
}
