package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SMS records: each notice sent to a parcel's recipient through the pending parcels'
 * path (PendingRoutes' pending/sendSms and the inbound hand each to {@link #sent}) or from the waybill detail
 * (QueryRoutes): an SMS (sendType 1; delivered,
 * smsStatus 1, only to an 11-digit phone, else failed, -1, with its reason) or a cloud call
 * (sendType 3; under way, 0), kept in state {@value #RECORDS} with its parcel's station and the time
 * sent (gmtDate, milliseconds as text, answered as yyyy-MM-dd HH:mm:ss, which the record's page shows
 * as it is for a day before today); each delivered or under way takes one from the station's
 * counts (SmsRoutes). {@code sms/records}: a station's records newest first, a page
 * at a time (pages count from 1), by status (none: any), kind (showType 1 SMS, 2 cloud calls, 0
 * any) and day (queryTime, yyyy-MM-dd), sent no later than refreshDate; each carries count, how
 * many the query found. {@code sms/recordsByKey}: those whose bill code or phone holds keyCode.
 * {@code sms/recordDates}: the days with records, newest first. {@code sms/recordDetail}: a
 * record's recipient, text and take code; {@code sms/voiceLog}: the record with the cloud calls made
 * for its bill. No path in the code names these; the presenters and the routes share them.
 */
final class SmsRecordRoutes {

    static final String RECORDS = "smsRecords";

    private SmsRecordRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> records = server.getState(RECORDS, CopyOnWriteArrayList::new);
        server.route("/sms/records", request -> {
            String status = request.get("status");
            int showType = SmsRoutes.number(request.get("showType"), 0);
            return page(request, find(records, request, record -> (status == null || status.equals(text(record, "smsStatus")))
                    && (showType == 0 || (showType == 2) == (record.get("sendType").getAsInt() == 3))));
        });
        server.route("/sms/recordsByKey", request -> {
            String key = request.get("keyCode") == null ? "" : request.get("keyCode");
            return page(request, find(records, request, record -> text(record, "billCode").contains(key)
                    || text(record, "receiveManMobile").contains(key)));
        });
        server.route("/sms/recordDates", request -> {
            List<String> days = new ArrayList<>();
            for (JsonObject record : find(records, request, record -> true)) {
                if (!days.contains(day(record))) {
                    days.add(day(record));
                }
            }
            return BackendServer.ok(days);
        });
        server.route("/sms/recordDetail", request -> {
            JsonObject record = byId(records, request);
            if (record == null) {
                return BackendServer.fail("SMS0001", "通知记录不存在");
            }
            JsonObject detail = new JsonObject();
            for (String name : new String[]{"billCode", "receiveManMobile", "smsTxt", "smsType"}) {
                detail.add(name, record.get(name));
            }
            detail.addProperty("notifyDate", text(record, "gmtDate"));
            detail.addProperty("takeCodeRemarks", "取件码：" + text(record, "takeCode"));
            return BackendServer.ok(detail);
        });
        server.route("/sms/voiceLog", request -> {
            JsonObject record = byId(records, request);
            if (record == null) {
                return BackendServer.fail("SMS0001", "通知记录不存在");
            }
            JsonArray calls = new JsonArray();
            for (JsonObject call : records) {
                if (call.get("sendType").getAsInt() == 3 && text(call, "depotCode").equals(text(record, "depotCode"))
                        && text(call, "billCode").equals(text(record, "billCode"))) {
                    JsonObject voice = new JsonObject();
                    voice.addProperty("voiceId", "V" + call.get("id").getAsLong());
                    voice.add("billCode", call.get("billCode"));
                    voice.add("mobile", call.get("receiveManMobile"));
                    voice.add("createAt", call.get("gmtDate"));
                    voice.add("ttsContent", call.get("smsTxt"));
                    calls.add(voice);
                }
            }
            JsonObject log = new JsonObject();
            log.add("smsInfoOut", answered(record));
            log.add("voiceNoticeInfoList", calls);
            return BackendServer.ok(log);
        });
    }

    /** Keeps the notices that pending/sendSms sent for this parcel: type 1 an SMS, 2 a cloud call, 3 both. */
    static void sent(BackendServer server, JsonObject parcel, int type) {
        List<JsonObject> records = server.getState(RECORDS, CopyOnWriteArrayList::new);
        for (int sendType : type == 1 ? new int[]{1} : type == 2 ? new int[]{3} : new int[]{1, 3}) {
            JsonObject record = new JsonObject();
            boolean failed;
            synchronized (records) {
                record.addProperty("id", records.size() + 1);
                record.addProperty("depotCode", text(parcel, "depotCode"));
                record.addProperty("billCode", text(parcel, "billCode"));
                record.addProperty("expressComapnyCode", text(parcel, "expressCompanyCode"));
                record.addProperty("receiveManMobile", text(parcel, "receiveManMobile"));
                record.addProperty("takeCode", text(parcel, "takeCode"));
                record.addProperty("smsTxt", "您的包裹" + text(parcel, "billCode") + "已到驿站，请凭取件码" + text(parcel, "takeCode") + "取件");
                record.addProperty("gmtDate", String.valueOf(System.currentTimeMillis()));
                record.addProperty("sendType", sendType);
                record.addProperty("sendName", sendType == 3 ? "云呼通知" : "短信通知");
                record.addProperty("smsType", sendType == 3 ? 2 : 1);
                failed = sendType == 1 && !text(parcel, "receiveManMobile").matches("1\\d{10}");
                record.addProperty("smsStatus", sendType == 3 ? 0 : failed ? -1 : 1);
                record.addProperty("failReason", failed ? "手机号码有误" : "");
                record.addProperty("payCount", 1);
                records.add(record);
            }
            if (!failed) {
                payOne(server.<java.util.Map<String, JsonObject>>getState(SmsRoutes.BALANCES, ConcurrentHashMap::new).get(text(parcel, "depotCode")),
                        sendType == 3 ? new String[]{"freeCloudCallCount", "cloudCallSmsCount"} : new String[]{"freeSmsCount", "chargeSmsCount"});
            }
        }
    }

    /** A notice sent is paid from the station's free notices first, then from those it bought (a station holding none pays none). */
    private static void payOne(JsonObject balance, String[] counts) {
        if (balance == null) {
            return;
        }
        synchronized (balance) {
            for (String count : counts) {
                if (balance.has(count) && balance.get(count).getAsInt() > 0) {
                    balance.addProperty(count, balance.get(count).getAsInt() - 1);
                    return;
                }
            }
        }
    }

    /** The station's records that pass, sent on the day asked (if any) and before refreshDate, newest first. */
    private static List<JsonObject> find(List<JsonObject> records, BackendServer.Request request, Predicate<JsonObject> passes) {
        String depot = String.valueOf(request.get("depotCode"));
        String day = request.get("queryTime");
        long until = request.get("refreshDate") == null ? Long.MAX_VALUE : Long.parseLong(request.get("refreshDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (depot.equals(text(record, "depotCode")) && (day == null || day.startsWith(day(record)))
                    && Long.parseLong(text(record, "gmtDate")) <= until && passes.test(record)) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject r) -> r.get("id").getAsLong()).reversed());
        return found;
    }

    private static JsonObject page(BackendServer.Request request, List<JsonObject> found) {
        int size = Math.max(SmsRoutes.number(request.get("pageSize"), 10), 1);
        int skip = (Math.max(SmsRoutes.number(request.get("pageIndex"), 1), 1) - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = skip; i < found.size() && items.size() < size; i++) {
            JsonObject item = answered(found.get(i));
            item.addProperty("count", found.size());
            items.add(item);
        }
        return BackendServer.ok(items);
    }

    private static JsonObject answered(JsonObject record) {
        JsonObject item = record.deepCopy();
        item.addProperty("gmtDate", BackendServer.moment(Long.parseLong(text(record, "gmtDate"))));
        return item;
    }

    private static JsonObject byId(List<JsonObject> records, BackendServer.Request request) {
        String depot = String.valueOf(request.get("depotCode"));
        for (JsonObject record : records) {
            if (text(record, "id").equals(request.get("id")) && depot.equals(text(record, "depotCode"))) {
                return record;
            }
        }
        return null;
    }

    private static String day(JsonObject record) {
        return Instant.ofEpochMilli(Long.parseLong(text(record, "gmtDate"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static String text(JsonObject o, String name) {
        String value = PendingRoutes.text(o, name);
        return value == null ? "" : value;
    }
}
