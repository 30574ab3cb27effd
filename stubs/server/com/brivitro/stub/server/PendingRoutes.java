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

/**
 * Pending parcels (part 07): the parcels in stock (those taken in and not yet handed out, kept by
 * the inbound paths under their bill codes) as the pending screens list them. A list of type 4 (the
 * urge tabs) holds the parcels not yet urged (urgeStatus 0) or already urged (1); it can look for a
 * bill code, phone or take code, keep some companies and days, run oldest first (order 1) or newest
 * first, ten rows a page (pages count from 1). An urge is kept on its parcel (how many, and a cloud
 * call under way for type 3), so the next list reads it. The companies are those of the parcels in stock.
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
            String code = text(query, "code");
            List<String> companies = new ArrayList<>();
            if (query.has("companyCodes") && query.get("companyCodes").isJsonArray()) {
                query.getAsJsonArray("companyCodes").forEach(c -> companies.add(c.getAsString()));
            }
            long start = time(text(query, "startTime"));
            long end = time(text(query, "endTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parcel : stock.values()) {
                JsonObject row = row(parcel);
                if (type == 4 && urgeStatus != ALL && (row.get("isSmsEnter").getAsInt() != 0 ? 1 : 0) != urgeStatus) {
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
        server.route("/pending/companies", request -> {
            Map<String, JsonObject> companies = new LinkedHashMap<>();
            for (JsonObject parcel : stock.values()) {
                String company = text(parcel, "expressCompanyCode");
                if (company != null && !company.isEmpty() && !companies.containsKey(company)) {
                    JsonObject config = new JsonObject();
                    config.addProperty("code", company);
                    String name = text(parcel, "companyName");
                    config.addProperty("name", name == null || name.isEmpty() ? company : name);
                    companies.put(company, config);
                }
            }
            return BackendServer.ok(new ArrayList<>(companies.values()));
        });
        server.route("/pending/urge", request -> {
            JsonElement vos = request.body.get("mSmsUrgedVos");
            if (vos == null || !vos.isJsonArray() || vos.getAsJsonArray().size() == 0) {
                return BackendServer.fail("PEND0001", "请选择要催件的包裹");
            }
            int urged = 0;
            for (JsonElement vo : vos.getAsJsonArray()) {
                JsonObject parcel = stock.get(text(vo.getAsJsonObject(), "billCode"));
                if (parcel == null) {
                    continue;
                }
                synchronized (parcel) {
                    parcel.addProperty("urgeCount", number(parcel, "urgeCount", 0) + 1);
                    if (number(vo.getAsJsonObject(), "type", 1) == 3) {
                        parcel.addProperty("cloudCallSendType", 0);
                    }
                }
                urged++;
            }
            if (urged == 0) {
                return BackendServer.fail("PEND0002", "包裹已不在库");
            }
            return BackendServer.ok(urged);
        });
    }

    /** A parcel in stock as the pending lists show it (the fields of the app's PendingBean). */
    static JsonObject row(JsonObject parcel) {
        JsonObject row = new JsonObject();
        row.addProperty("billCode", text(parcel, "billCode"));
        row.addProperty("companyCode", text(parcel, "expressCompanyCode"));
        row.addProperty("receiveMan", text(parcel, "receiveMan"));
        row.addProperty("receiveManMobile", text(parcel, "receiveManMobile"));
        row.addProperty("takeCode", text(parcel, "takeCode"));
        row.addProperty("registerDate", parcel.has("scanDate") ? parcel.get("scanDate").getAsLong() : 0L);
        row.addProperty("isSmsEnter", number(parcel, "urgeCount", 0) > 0 ? 1 : 0);
        row.addProperty("smsStatus", number(parcel, "smsStatus", 0));
        row.addProperty("failReason", text(parcel, "failReason"));
        row.addProperty("cloudCallSendType", number(parcel, "cloudCallSendType", -2));
        return row;
    }

    private static boolean contains(JsonObject row, String name, String part) {
        String value = text(row, name);
        return value != null && value.contains(part);
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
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
