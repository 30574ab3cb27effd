package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Complaints: the complaint work orders that customers raised on the stations' parcels,
 * kept under their ids (tid) with the fields of the app's ComplaintWbItemBean and the station's
 * depotCode. A station lists its own, newest first, untreated (disposeStatus 0) or treated, ten a
 * page; counts them (from a day to a day, or all); answers one (not once it is treated or timed
 * out) or transfers it to headquarters (only one that can be). Its parcels in stock that an
 * untreated order names are the parcels of its complaints screen.
 */
final class ComplaintRoutes {

    private ComplaintRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> orders = server.getState("complaints", ConcurrentHashMap::new);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        server.route("/complaint/count", request -> {
            String from = request.get("startDate");
            String to = request.get("endDate");
            int untreated = 0;
            int treated = 0;
            for (JsonObject order : station(orders, request)) {
                String day = day(order);
                if ((from != null && !from.isEmpty() && day.compareTo(from) < 0) || (to != null && !to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                if (PendingRoutes.number(order, "disposeStatus", 0) == 0) {
                    untreated++;
                } else {
                    treated++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("unDisposedCount", untreated);
            result.addProperty("processedCount", treated);
            return BackendServer.ok(result);
        });
        server.route("/complaint/dates", request -> {
            TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
            station(orders, request).forEach(order -> days.add(day(order)));
            return BackendServer.ok(new ArrayList<>(days));
        });
        server.route("/complaint/list", request -> {
            boolean treated = "1".equals(request.get("status"));
            String keyword = request.get("keyword");
            String until = request.get("queryTime");
            return BackendServer.ok(BackendServer.page(station(orders, request), order ->
                    (PendingRoutes.number(order, "disposeStatus", 0) != 0) == treated
                            && (keyword == null || keyword.isEmpty() || contains(order, "billCode", keyword) || contains(order, "receiveManMobile", keyword))
                            && (until == null || until.isEmpty() || day(order).compareTo(until) <= 0), request));
        });
        server.route("/complaint/companies", request -> {
            Map<String, JsonObject> companies = new LinkedHashMap<>();
            for (JsonObject order : station(orders, request)) {
                String code = PendingRoutes.text(order, "companyCode");
                if (code != null && !companies.containsKey(code)) {
                    JsonObject config = new JsonObject();
                    config.addProperty("code", code);
                    config.addProperty("name", code);
                    config.addProperty("resource", PendingRoutes.text(order, "companyLogo"));
                    companies.put(code, config);
                }
            }
            return BackendServer.ok(new ArrayList<>(companies.values()));
        });
        server.route("/complaint/detail", request -> {
            JsonObject order = orders.get(String.valueOf(request.get("tid")));
            return order == null ? BackendServer.fail("404", "工单不存在") : BackendServer.ok(order);
        });
        server.route("/complaint/dispose", request -> {
            JsonObject order = orders.get(String.valueOf(request.get("tid")));
            String content = request.get("disposeContent");
            if (order == null) {
                return BackendServer.fail("404", "工单不存在");
            }
            synchronized (order) {
                if (PendingRoutes.number(order, "disposeStatus", 0) != 0) {
                    return BackendServer.fail("CMP0001", "工单已处理");
                }
                if (PendingRoutes.number(order, "isTimeOut", 0) == 1) {
                    return BackendServer.fail("CMP0002", "工单已超时");
                }
                if (content == null || content.trim().isEmpty()) {
                    return BackendServer.fail("CMP0003", "请填写处理结果");
                }
                treat(order, content);
            }
            return BackendServer.ok(true);
        });
        server.route("/complaint/transfer", request -> {
            JsonObject order = orders.get(String.valueOf(request.get("tid")));
            if (order == null) {
                return BackendServer.fail("404", "工单不存在");
            }
            synchronized (order) {
                if (PendingRoutes.number(order, "canTransfer", 0) != 1 || PendingRoutes.number(order, "disposeStatus", 0) != 0) {
                    return BackendServer.fail("CMP0004", "该工单不可转单");
                }
                order.addProperty("canTransfer", 0);
                treat(order, "已转总部处理");
            }
            return BackendServer.ok(true);
        });
        server.route("/pending/complaintCount", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("totalComplaint", complained(orders, stock, request).size());
            return BackendServer.ok(result);
        });
        server.route("/pending/complaintList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parcel : complained(orders, stock, request)) {
                JsonObject row = PendingRoutes.row(parcel);
                // Its arrival SMS: -2 not sent, -1 failed, 1 delivered.
                row.addProperty("notifyStatus", !parcel.has("smsSent") ? -2 : row.get("smsStatus").getAsInt() == -1 ? -1 : 1);
                rows.add(row);
            }
            return BackendServer.ok(PendingRoutes.newestPage(rows, request.body));
        });
    }

    /** The station's orders, newest first. */
    static List<JsonObject> station(Map<String, JsonObject> orders, BackendServer.Request request) {
        String depot = request.get("depotCode");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (depot != null && depot.equals(PendingRoutes.text(order, "depotCode"))) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> String.valueOf(PendingRoutes.text(o, "gmtCreated"))).reversed());
        return mine;
    }

    /** The station's parcels in stock that an untreated order names. */
    private static List<JsonObject> complained(Map<String, JsonObject> orders, Map<String, JsonObject> stock, BackendServer.Request request) {
        List<JsonObject> parcels = new ArrayList<>();
        for (JsonObject order : station(orders, request)) {
            JsonObject parcel = stock.get(String.valueOf(PendingRoutes.text(order, "billCode")));
            if (parcel != null && PendingRoutes.number(order, "disposeStatus", 0) == 0 && !parcels.contains(parcel)) {
                parcels.add(parcel);
            }
        }
        return parcels;
    }

    private static void treat(JsonObject order, String content) {
        order.addProperty("disposeStatus", 1);
        order.addProperty("disposeContent", content);
        order.addProperty("gmtModified", BackendServer.moment(System.currentTimeMillis()));
    }

    private static String day(JsonObject order) {
        String created = PendingRoutes.text(order, "gmtCreated");
        return created == null ? "" : created.substring(0, Math.min(10, created.length()));
    }

    private static boolean contains(JsonObject order, String name, String part) {
        String value = PendingRoutes.text(order, name);
        return value != null && value.contains(part);
    }
}
