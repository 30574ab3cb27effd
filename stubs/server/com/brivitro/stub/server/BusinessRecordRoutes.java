package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The business record paths: a station's records of what it did with its parcels, kept
 * in memory, each with its station (depotCode), its type (1 inbound, 2 outbound, 3 problem,
 * 4 bounce, 5 dispatch) and the fields of the app's QueryBusinessResult (operateDate in
 * milliseconds). A station reads its records of one type on one day, newest first, a page at a
 * time (pages count from 1); the count of each type on a day; and the days that it can ask for,
 * from today back to the day of its oldest record, newest first. The parcels that the inbound and
 * outbound pages took in and out (states "inboundParcels", "outboundParcels") are the station's
 * inbound and outbound records (a return, take type 1 or the stock screen's type 2, is a bounce record; a parcel of no station is the asking station's, as the stock is), and
 * the parcels that the problem pages registered (ProblemRoutes' state "problems") its problem records,
 * each with its recipient's mobile masked.
 */
final class BusinessRecordRoutes {

    /** The records: objects with depotCode, type and the fields of a QueryBusinessResult. */
    static final String RECORDS = "businessRecords";

    private BusinessRecordRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        List<JsonObject> records = (List<JsonObject>) server.state.computeIfAbsent(RECORDS, k -> new CopyOnWriteArrayList<JsonObject>());
        server.route("/business/list", request -> {
            sync(server, records, request.get("depotCode"));
            String depot = request.get("depotCode");
            String type = request.get("type");
            LocalDate day = day(request.get("queryDateStr"));
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : records) {
                if (of(record, depot) && type != null && type.equals(record.get("type").getAsString())
                        && (day == null || day.equals(day(record)))) {
                    found.add(record);
                }
            }
            found.sort(Comparator.comparingLong(BusinessRecordRoutes::time).reversed());
            JsonArray page = new JsonArray();
            for (int i = skip; i < found.size() && page.size() < size; i++) {
                JsonObject item = found.get(i).deepCopy();
                item.remove("depotCode");
                item.remove("type");
                page.add(item);
            }
            return BackendServer.ok(page);
        });
        server.route("/business/count", request -> {
            sync(server, records, request.get("depotCode"));
            String depot = request.get("depotCode");
            LocalDate day = day(request.get("queryDateStr"));
            int[] counts = new int[6];
            for (JsonObject record : records) {
                int type = record.get("type").getAsInt();
                if (of(record, depot) && (day == null || day.equals(day(record))) && type > 0 && type < counts.length) {
                    counts[type]++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("enterCount", counts[1]);
            result.addProperty("leaveCount", counts[2]);
            result.addProperty("problemCount", counts[3]);
            result.addProperty("retreatCount", counts[4]);
            result.addProperty("sendStockCount", counts[5]);
            return BackendServer.ok(result);
        });
        server.route("/business/dateList", request -> {
            sync(server, records, request.get("depotCode"));
            LocalDate today = LocalDate.now();
            LocalDate oldest = today;
            for (JsonObject record : records) {
                if (of(record, request.get("depotCode")) && day(record).isBefore(oldest)) {
                    oldest = day(record);
                }
            }
            JsonArray dates = new JsonArray();
            for (LocalDate d = today; !d.isBefore(oldest); d = d.minusDays(1)) {
                dates.add(d + " 00:00:00");
            }
            return BackendServer.ok(dates);
        });
    }

    /** Records each parcel taken in (type 1) and taken out (type 2, a return 4) for the station, once. */
    private static void sync(BackendServer server, List<JsonObject> records, String depot) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        List<JsonObject> parcels = new ArrayList<>(stock.values());
        parcels.addAll(takenOut.values());
        for (JsonObject parcel : parcels) {
            if (depot != null && WaybillProcessRoutes.ofStation(parcel, depot)) {
                record(records, depot, parcel, 1, "inboundTime");
                // a parcel taken out as a return (take type 1, 退件出库; the stock screen's type 2) is a bounce record, the 退件 tab's
                boolean returned = PendingRoutes.number(parcel, "takeType", 0) == 1 || PendingRoutes.number(parcel, "outType", 0) == 2;
                record(records, depot, parcel, returned ? 4 : 2, "outboundTime");
            }
        }
        // each parcel registered as a problem (ProblemRoutes' "problems") is a problem record, with its type
        for (JsonObject problem : server.<List<JsonObject>>getState("problems", CopyOnWriteArrayList::new)) {
            if (depot != null && WaybillProcessRoutes.ofStation(problem, depot)) {
                JsonObject parcel = stock.containsKey(PendingRoutes.text(problem, "billCode"))
                        ? stock.get(PendingRoutes.text(problem, "billCode")).deepCopy() : new JsonObject();
                problem.entrySet().forEach(field -> parcel.add(field.getKey(), field.getValue()));
                record(records, depot, parcel, 3, "registerTime");
            }
        }
    }

    private static void record(List<JsonObject> records, String depot, JsonObject parcel, int type, String time) {
        String billCode = PendingRoutes.text(parcel, "billCode");
        if (!parcel.has(time)) {
            return;
        }
        for (JsonObject record : records) {
            if (of(record, depot) && type == record.get("type").getAsInt() && billCode.equals(PendingRoutes.text(record, "billCode"))) {
                return;
            }
        }
        JsonObject record = PendingRoutes.row(parcel);
        record.remove("registerDate");
        // the list shows the recipient's mobile masked; the row's eye asks the waybill's detail for the whole
        String mobile = PendingRoutes.text(parcel, "receiveManMobile");
        record.addProperty("receiveManMobile", mobile == null ? null : WaybillProcessRoutes.mask(mobile));
        record.addProperty("depotCode", depot);
        record.addProperty("type", type);
        record.addProperty("operateDate", String.valueOf(parcel.get(time).getAsLong()));
        record.add("typeName", parcel.get("typeName"));
        records.add(record);
    }

    private static boolean of(JsonObject record, String depot) {
        return depot != null && depot.equals(record.get("depotCode").getAsString());
    }

    private static long time(JsonObject record) {
        return Long.parseLong(record.get("operateDate").getAsString());
    }

    private static LocalDate day(JsonObject record) {
        return Instant.ofEpochMilli(time(record)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The day of a "yyyy-MM-dd[ HH:mm:ss]" text, null without one. */
    private static LocalDate day(String text) {
        return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
