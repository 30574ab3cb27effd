package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

/**
 * Pending parcels: the asking station's parcels in stock (those taken in and not yet
 * handed out, kept by the inbound paths under their bill codes) as the pending screens list them.
 * A list of type 4 (the urge tabs) holds the parcels not yet urged (urgeStatus 0) or already urged (1); it can look for a
 * bill code, phone or take code, keep some companies and days, run oldest first (order 1) or newest
 * first, ten rows a page (pages count from 1). Type 2 (the older overdue tab) lists the parcels that
 * have waited over a day (those of one overdue band with overTimeType 1 to 3). Type 5 lists the parcels whose arrival SMS is not
 * sent, type 6 those whose SMS failed (smsExStatus -1 still failed, 0 delivered when sent again) and
 * not written off, as the exception tab's count counts them, type 3 all.
 * A notice is kept on its parcel, so the next list and the counts read it: an urge (how many), an
 * SMS (delivered only to an 11-digit phone), a cloud call under way, a failure written off. The
 * companies are those of the parcels in stock.
 */
final class PendingRoutes {

    /** A filter's value for "all". */
    static final int ALL = -200;

    private PendingRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/pending/list", request -> {
            JsonObject query = request.body;
            int type = number(query, "type", 0);
            int urgeStatus = number(query, "urgeStatus", ALL);
            int smsStatus = number(query, "smsExStatus", ALL);
            String code = text(query, "code");
            List<String> companies = new ArrayList<>();
            if (query.has("companyCodes") && query.get("companyCodes").isJsonArray()) {
                query.getAsJsonArray("companyCodes").forEach(c -> companies.add(c.getAsString()));
            }
            long start = time(text(query, "startTime"));
            long end = time(text(query, "endTime"));
            int overTimeType = number(query, "overTimeType", 0);
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parcel : stock.values()) {
                if (!WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    continue;
                }
                JsonObject row = row(parcel);
                int band = TimeoutRoutes.band(row.get("registerDate").getAsLong(), now);
                if (type == 2 && (band == 0 || (overTimeType != 0 && band != overTimeType))) {
                    continue;
                }
                if (type == 4 && urgeStatus != ALL && (row.get("isSmsEnter").getAsInt() != 0 ? 1 : 0) != urgeStatus) {
                    continue;
                }
                boolean sent = parcel.has("smsSent");
                if ((type == 5 && sent) || (type == 6 && (!parcel.has("smsFailed") || parcel.has("writtenOff")
                        || (smsStatus != ALL && row.get("smsStatus").getAsInt() != smsStatus)))) {
                    continue;
                }
                if (code != null && !code.isEmpty() && !(contains(row, "billCode", code)
                        || contains(row, "receiveManMobile", code) || contains(row, "takeCode", code))) {
                    continue;
                }
                if (!companies.isEmpty() && !companies.contains(text(row, "companyCode"))) {
                    continue;
                }
                long registered = row.get("registerDate").getAsLong();
                if ((start > 0 && registered < start) || (end > 0 && registered >= end + 24L * 3600 * 1000)) {
                    continue;
                }
                rows.add(row);
            }
            Comparator<JsonObject> byDate = Comparator.comparingLong(r -> r.get("registerDate").getAsLong());
            rows.sort(number(query, "order", 0) == 1 ? byDate : byDate.reversed());
            int page = Math.max(number(query, "page", 1), 1);
            int size = Math.max(number(query, "pageSize", 10), 1);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < rows.size() && items.size() < size; i++) {
                items.add(rows.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("recordCount", rows.size());
            return BackendServer.ok(result);
        });
        server.route("/pending/sendSms", request -> notice(stock, request, (parcel, type) -> send(server, parcel, type)));
        server.route("/pending/writeOff", request -> notice(stock, request, (parcel, type) -> parcel.addProperty("writtenOff", true)));
        server.route("/pending/stockCount", request -> {
            int notSent = 0;
            int failed = 0;
            int total = 0;
            for (JsonObject parcel : stock.values()) {
                if (!WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    continue;
                }
                total++;
                if (!parcel.has("smsSent")) {
                    notSent++;
                } else if (parcel.has("smsFailed") && !parcel.has("writtenOff")) {
                    failed++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalSmsNotSend", notSent);
            result.addProperty("smsExCount", failed);
            result.addProperty("totalNeedSend", total);
            return BackendServer.ok(result);
        });
        server.route("/pending/companies", request -> {
            Map<String, JsonObject> companies = new LinkedHashMap<>();
            for (JsonObject parcel : stock.values()) {
                String company = text(parcel, "expressCompanyCode");
                if (company != null && !company.isEmpty() && !companies.containsKey(company)
                        && WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    JsonObject config = new JsonObject();
                    config.addProperty("code", company);
                    String name = text(parcel, "companyName");
                    config.addProperty("name", name == null || name.isEmpty() ? company : name);
                    companies.put(company, config);
                }
            }
            return BackendServer.ok(new ArrayList<>(companies.values()));
        });
        server.route("/pending/urge", request -> notice(stock, request, (parcel, type) -> {
            parcel.addProperty("urgeCount", number(parcel, "urgeCount", 0) + 1);
            if (type == 3) {
                parcel.addProperty("cloudCallSendType", 0);
            }
        }));
    }

    /** Sends the parcel its notice (type 1 an SMS, 2 a cloud call, 3 both), kept on it and among the SMS records. */
    static void send(BackendServer server, JsonObject parcel, int type) {
        if (type != 2) {
            // An SMS reaches only an 11-digit phone number.
            String mobile = text(parcel, "receiveManMobile");
            boolean reached = mobile != null && mobile.matches("1\\d{10}");
            parcel.addProperty("smsSent", true);
            parcel.addProperty("smsStatus", reached ? 0 : -1);
            parcel.addProperty("failReason", reached ? "" : "手机号码有误");
            if (!reached) {
                parcel.addProperty("smsFailed", true);
            }
            parcel.remove("writtenOff");
        }
        if (type != 1) {
            parcel.addProperty("cloudCallSendType", 0);
        }
        SmsRecordRoutes.sent(server, parcel, type);
    }

    /** Applies a notice of each request's type to the parcels it names that are in stock; how many it reached. */
    private static JsonObject notice(Map<String, JsonObject> stock, BackendServer.Request request,
                                     BiConsumer<JsonObject, Integer> apply) {
        JsonElement vos = request.body.get("mSmsUrgedVos");
        if (vos == null || !vos.isJsonArray() || vos.getAsJsonArray().size() == 0) {
            return BackendServer.fail("PEND0001", "请选择包裹");
        }
        int reached = 0;
        for (JsonElement vo : vos.getAsJsonArray()) {
            JsonObject parcel = stock.get(text(vo.getAsJsonObject(), "billCode"));
            if (parcel != null) {
                synchronized (parcel) {
                    apply.accept(parcel, number(vo.getAsJsonObject(), "type", 1));
                }
                reached++;
            }
        }
        return reached == 0 ? BackendServer.fail("PEND0002", "包裹已不在库") : BackendServer.ok(reached);
    }

    /** A parcel in stock as the pending lists show it (the fields of the app's PendingBean). */
    static JsonObject row(JsonObject parcel) {
        JsonObject row = new JsonObject();
        row.addProperty("billCode", text(parcel, "billCode"));
        row.addProperty("companyCode", text(parcel, "expressCompanyCode"));
        row.addProperty("receiveMan", text(parcel, "receiveMan"));
        row.addProperty("receiveManMobile", text(parcel, "receiveManMobile"));
        row.addProperty("takeCode", text(parcel, "takeCode"));
        row.addProperty("registerDate", registered(parcel));
        row.addProperty("isSmsEnter", number(parcel, "urgeCount", 0) > 0 ? 1 : 0);
        row.addProperty("smsStatus", number(parcel, "smsStatus", 0));
        row.addProperty("failReason", text(parcel, "failReason"));
        row.addProperty("cloudCallSendType", number(parcel, "cloudCallSendType", -2));
        return row;
    }

    /**
     * When the parcel was taken in: its inbound's scan time in milliseconds, 0 without one (a parcel
     * taken out keeps its outbound order's scanDate, which some orders give as a date text).
     */
    private static long registered(JsonObject parcel) {
        return parcel.has("scanDate") && parcel.get("scanDate").getAsString().matches("\\d+") ? parcel.get("scanDate").getAsLong() : 0L;
    }

    private static boolean contains(JsonObject row, String name, String part) {
        String value = text(row, name);
        return value != null && value.contains(part);
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** The rows newest first by registerDate, the body's page of them (page, pageSize) with their count. */
    static JsonObject newestPage(List<JsonObject> rows, JsonObject body) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("registerDate").getAsLong()).reversed());
        int page = Math.max(number(body, "page", 1), 1);
        int size = Math.max(number(body, "pageSize", 10), 1);
        JsonArray items = new JsonArray();
        rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())).forEach(items::add);
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("recordCount", rows.size());
        return result;
    }

    static int number(JsonObject o, String name, int otherwise) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : otherwise;
    }

    /** A day's start ("yyyy-MM-dd ..."), in milliseconds; 0 when none is given. */
    private static long time(String date) {
        if (date == null || date.length() < 10) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
