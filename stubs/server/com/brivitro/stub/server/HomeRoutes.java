package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The workbench: its figures, computed from the asking station's parcels that the inbound
 * and outbound paths keep (WaybillProcessRoutes.ofStation): taken in today (still in stock or taken out since), taken out today, in stock, in
 * stock past the first overdue band, in stock with no waybill picture bound, and the station's
 * untreated complaint work orders; the statistics menu and the logo's icon switch that a station
 * holds (state statisticsMenus, iconSwitches: none until set, so every figure shows and the logo
 * opens nothing), and the platform's announcements (MessageRoutes' state, which the message centre
 * shows too: none until set). The PDA's
 * workbench asks its three figures at home/count: today's inbound and outbound, as above, and the
 * station's SMS notices left (free and paid, SmsRoutes' counts).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        Map<String, String> pictures = server.getState("waybillPictures", ConcurrentHashMap::new);
        Map<String, JsonObject> complaints = server.getState("complaints", ConcurrentHashMap::new);
        Map<String, String> menus = server.getState("statisticsMenus", ConcurrentHashMap::new);
        Map<String, JsonObject> iconSwitches = server.getState("iconSwitches", ConcurrentHashMap::new);
        List<JsonObject> announcements = server.getState(MessageRoutes.ANNOUNCEMENTS, CopyOnWriteArrayList::new);
        Map<String, JsonObject> balances = server.getState(SmsRoutes.BALANCES, ConcurrentHashMap::new);
        server.route("/home/metrics", request -> {
            String depot = request.get("depotCode");
            long now = System.currentTimeMillis();
            int overdue = 0;
            int unUploaded = 0;
            int inStock = 0;
            for (JsonObject parcel : stock.values()) {
                if (!WaybillProcessRoutes.ofStation(parcel, depot)) {
                    continue;
                }
                inStock++;
                overdue += TimeoutRoutes.band(PendingRoutes.row(parcel).get("registerDate").getAsLong(), now) > 0 ? 1 : 0;
                unUploaded += pictures.containsKey(depot + "/" + PendingRoutes.text(parcel, "billCode")) ? 0 : 1;
            }
            int[] today = today(stock, takenOut, depot);
            int inToday = today[0];
            int outToday = today[1];
            int workOrders = 0;
            for (JsonObject order : ComplaintRoutes.station(complaints, request)) {
                workOrders += PendingRoutes.number(order, "disposeStatus", 0) == 0 ? 1 : 0;
            }
            JsonArray metrics = new JsonArray();
            metrics.add(metric("DAY_INBOUND", inToday));
            metrics.add(metric("DAY_OUTBOUND", outToday));
            metrics.add(metric("WAIT_STOCK", inStock));
            metrics.add(metric("TIME_OUT_PIECE", overdue));
            metrics.add(metric("TAB_UN_UPLOAD", unUploaded));
            metrics.add(metric("WORK_ORDER_COUNT", workOrders));
            return BackendServer.ok(metrics);
        });
        server.route("/home/count", request -> {
            int[] today = today(stock, takenOut, request.get("depotCode"));
            JsonObject held = balances.get(String.valueOf(request.get("depotCode")));
            int sms = 0;
            for (String count : new String[]{"freeSmsCount", "chargeSmsCount"}) {
                sms += held != null && held.has(count) ? held.get(count).getAsInt() : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("enterCount", String.valueOf(today[0]));
            result.addProperty("leaveCount", String.valueOf(today[1]));
            result.addProperty("smsBalance", String.valueOf(sms));
            return BackendServer.ok(result);
        });
        server.route("/home/statisticsMenu", request -> BackendServer.ok(menus.get(String.valueOf(request.get("depotCode")))));
        server.route("/home/iconSwitch", request -> {
            JsonObject icon = iconSwitches.get(String.valueOf(request.get("depotCode")));
            if (icon == null) {
                icon = new JsonObject();
                icon.addProperty("iconSwitch", false);
            }
            return BackendServer.ok(icon);
        });
        server.route("/home/announcements", request -> {
            JsonObject result = new JsonObject();
            JsonArray items = new JsonArray();
            MessageRoutes.announcements(announcements, request).forEach(items::add);
            result.add("items", items);
            result.addProperty("recordCount", items.size());
            return BackendServer.ok(result);
        });
    }

    /** The station's parcels taken in today (still in stock or taken out since) and those taken out today. */
    private static int[] today(Map<String, JsonObject> stock, Map<String, JsonObject> takenOut, String depot) {
        int[] counts = new int[2];
        for (JsonObject parcel : stock.values()) {
            counts[0] += today(parcel, "inboundTime") && WaybillProcessRoutes.ofStation(parcel, depot) ? 1 : 0;
        }
        for (JsonObject record : takenOut.values()) {
            boolean own = WaybillProcessRoutes.ofStation(record, depot);
            counts[0] += own && today(record, "inboundTime") ? 1 : 0;
            counts[1] += own && today(record, "outboundTime") ? 1 : 0;
        }
        return counts;
    }

    private static boolean today(JsonObject parcel, String time) {
        return parcel.has(time) && Instant.ofEpochMilli(parcel.get(time).getAsLong())
                .atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static JsonObject metric(String code, int value) {
        JsonObject metric = new JsonObject();
        metric.addProperty("metricsCode", code);
        metric.addProperty("metricsValue", String.valueOf(value));
        return metric;
    }
}
