package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stock screen, over the asking station's parcels in stock that the inbound keeps
 * (WaybillProcessRoutes.ofStation): its tabs list type
 * 1, the parcels to hand out, type 4, those signed for but not left, and type 3, the problem pieces
 * (a parcel registered in the state "problems", by the problem screen or marked here), and the
 * handed-out list type 2, the parcels taken out (state "outboundParcels"), ten rows a
 * page, by day, last month, bill code, phone or take code, status tag (urged, overdue past a day,
 * to deliver, normal) and company; the tabs' counts; the days with parcels; and a batch on the
 * parcels picked: handed out (into "outboundParcels", with its type: 0 handed out, 1 delivered,
 * 2 returned, and the time it left), signed for, or marked as problem pieces. A batch with a parcel not in stock is
 * refused whole. No path in the code names these, so the app's presenters and these routes share
 * them.
 */
final class StockRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    /** The list type of the parcels handed out ("outboundParcels"). */
    private static final int HANDED_OUT = 2;

    private StockRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        List<JsonObject> problems = server.getState("problems", CopyOnWriteArrayList::new);
        server.route("/stock/list", request -> {
            JsonObject query = request.body;
            int type = PendingRoutes.number(query, "type", 1);
            String date = PendingRoutes.text(query, "date");
            String keyword = PendingRoutes.text(query, "keyword");
            long now = System.currentTimeMillis();
            List<String> companies = new ArrayList<>();
            if (query.has("companies") && query.get("companies").isJsonArray()) {
                query.getAsJsonArray("companies").forEach(c -> companies.add(c.getAsString()));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parcel : (type == HANDED_OUT ? takenOut : stock).values()) {
                JsonObject row = row(parcel, problems, now);
                if (!WaybillProcessRoutes.ofStation(parcel, request.get("depotCode")) || (type != HANDED_OUT && tab(row, parcel) != type)
                        || (date != null && !date.startsWith(day(row.get("uploadDate").getAsLong())))
                        || (PendingRoutes.number(query, "lastMonth", 0) == 1 && now - row.get("uploadDate").getAsLong() > 30 * DAY)
                        || (keyword != null && !keyword.isEmpty() && !(has(row, "billCode", keyword)
                        || has(row, "receiveManMobile", keyword) || has(row, "takeCode", keyword)))
                        || (!companies.isEmpty() && !companies.contains(PendingRoutes.text(parcel, "companyName"))
                        && !companies.contains(PendingRoutes.text(row, "company")))
                        || (flag(query, "hurry") && row.get("isHurry").getAsInt() != 1)
                        || (flag(query, "timeout") && row.get("isTimeOut").getAsInt() != 1)
                        || (flag(query, "delivery") && row.get("isSend").getAsInt() != 1)
                        || (flag(query, "normal") && row.get("isHurry").getAsInt() + row.get("isTimeOut").getAsInt() + row.get("isSend").getAsInt() > 0)) {
                    continue;
                }
                rows.add(row);
            }
            Comparator<JsonObject> byDate = Comparator.comparingLong(r -> r.get("uploadDate").getAsLong());
            rows.sort(PendingRoutes.number(query, "ascending", 0) == 1 ? byDate : byDate.reversed());
            int page = Math.max(PendingRoutes.number(query, "page", 1), 1);
            int size = Math.max(PendingRoutes.number(query, "pageSize", 10), 1);
            JsonObject result = new JsonObject();
            JsonArray items = new JsonArray();
            rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())).forEach(items::add);
            result.add("items", items);
            result.addProperty("recordCount", rows.size());
            return BackendServer.ok(result);
        });
        server.route("/stock/count", request -> {
            int[] counts = new int[5];
            for (JsonObject parcel : stock.values()) {
                counts[tab(row(parcel, problems, 0), parcel)] += WaybillProcessRoutes.ofStation(parcel, request.get("depotCode")) ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("enter", counts[1]);
            result.addProperty("signNotLeave", counts[4]);
            result.addProperty("problem", counts[3]);
            return BackendServer.ok(result);
        });
        server.route("/stock/dates", request -> {
            TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
            int type = PendingRoutes.number(request.body, "type", 1);
            for (JsonObject parcel : (type == HANDED_OUT ? takenOut : stock).values()) {
                if (WaybillProcessRoutes.ofStation(parcel, request.get("depotCode"))) {
                    days.add(day(row(parcel, problems, 0).get("uploadDate").getAsLong()));
                }
            }
            return BackendServer.ok(new ArrayList<>(days));
        });
        server.route("/stock/operate", request -> {
            String operation = PendingRoutes.text(request.body, "operation");
            JsonElement codes = request.body.get("billCodes");
            if (codes == null || !codes.isJsonArray() || codes.getAsJsonArray().size() == 0) {
                return BackendServer.fail("STOCK0001", "请先选择包裹");
            }
            List<String> billCodes = new ArrayList<>();
            for (JsonElement code : codes.getAsJsonArray()) {
                if (!stock.containsKey(code.getAsString())) {
                    return BackendServer.fail("STOCK0002", "运单" + code.getAsString() + "不在库");
                }
                billCodes.add(code.getAsString());
            }
            for (String billCode : billCodes) {
                if ("outbound".equals(operation)) {
                    JsonObject parcel = stock.remove(billCode);
                    if (parcel != null) {
                        parcel.addProperty("outType", PendingRoutes.number(request.body, "type", 0));
                        OutboundRoutes.takeOut(takenOut, billCode, parcel, parcel);
                    }
                } else if ("sign".equals(operation)) {
                    stock.get(billCode).addProperty("signed", true);
                } else if ("problem".equals(operation)) {
                    JsonObject problem = new JsonObject();
                    problem.addProperty("billCode", billCode);
                    problem.addProperty("depotCode", PendingRoutes.text(request.body, "depotCode"));
                    problem.addProperty("typeName", "库存标记");
                    problems.add(problem);
                } else {
                    return BackendServer.fail("STOCK0003", "未知操作");
                }
            }
            return BackendServer.ok(billCodes.size());
        });
    }

    /** The tab that a parcel shows in: 3 a problem piece, 4 signed for, else 1. */
    private static int tab(JsonObject row, JsonObject parcel) {
        return row.get("isProblem").getAsInt() == 1 ? 3 : parcel.has("signed") ? 4 : 1;
    }

    /** A parcel in stock as the stock lists show it (the fields of the app's EnterStockResult). */
    private static JsonObject row(JsonObject parcel, List<JsonObject> problems, long now) {
        JsonObject row = PendingRoutes.row(parcel);
        long taken = row.get("registerDate").getAsLong();
        JsonObject out = new JsonObject();
        out.addProperty("billCode", PendingRoutes.text(row, "billCode"));
        out.addProperty("company", PendingRoutes.text(row, "companyCode"));
        out.addProperty("receiveMan", PendingRoutes.text(row, "receiveMan"));
        out.addProperty("receiveManMobile", PendingRoutes.text(row, "receiveManMobile"));
        out.addProperty("takeCode", PendingRoutes.text(row, "takeCode"));
        out.addProperty("uploadDate", taken);
        out.addProperty("isHurry", row.get("isSmsEnter").getAsInt());
        out.addProperty("isTimeOut", now > 0 && TimeoutRoutes.band(taken, now) > 0 ? 1 : 0);
        out.addProperty("isSend", PendingRoutes.number(parcel, "delivery", 0) == 1 ? 1 : 0);
        String problemType = null;
        for (JsonObject problem : problems) {
            if (out.get("billCode").getAsString().equals(PendingRoutes.text(problem, "billCode"))) {
                problemType = PendingRoutes.text(problem, problem.has("typeName") ? "typeName" : "typeCode");
            }
        }
        out.addProperty("isProblem", problemType == null ? 0 : 1);
        out.addProperty("problemType", problemType);
        return out;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static boolean has(JsonObject row, String name, String part) {
        String value = PendingRoutes.text(row, name);
        return value != null && value.contains(part);
    }

    private static boolean flag(JsonObject query, String name) {
        return PendingRoutes.number(query, name, 0) == 1;
    }
}
