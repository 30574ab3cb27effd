package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A station's indices: its fans (state fans: depotCode to objects with the fields of
 * the app's FansBean and wxBindingStatus, 0 bound or 2 not yet bound), those who followed by a day
 * (none: today) of one binding status a page at a time with their count, and the days that have
 * fans; its exponent (state storeExponents: depotCode to an object with the fields of the app's
 * StoreExponentBean) and one measure's daily values (state storeExponentHistory: depotCode to
 * objects {type 1 to 5, day "yyyy-MM-dd", value}) over the last 7 days, 30 days or half year
 * (period 1, 2, 3).
 */
final class StoreIndexRoutes {

    private static final int[] PERIOD_DAYS = {7, 30, 183};

    private StoreIndexRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> fans = server.getState("fans", ConcurrentHashMap::new);
        server.route("/account/fans/list", request -> {
            String date = request.get("date");
            String day = date == null || date.length() < 10 ? LocalDate.now().toString() : date.substring(0, 10);
            int status = WalletRoutes.number(request.get("wxBindingStatus"), 0);
            JsonObject result = BackendServer.page(fans.getOrDefault(String.valueOf(request.get("depotCode")), List.of()),
                    fan -> fan.get("wxBindingStatus").getAsInt() == status
                            && WalletRoutes.text(fan, "uploadDate").substring(0, 10).compareTo(day) <= 0, request);
            result.add("fans", result.remove("items"));
            result.add("fansCount", result.remove("recordCount"));
            result.addProperty("wxBindingStatus", status);
            return BackendServer.ok(result);
        });
        server.route("/account/fans/dateList", request -> {
            TreeSet<String> days = new TreeSet<>();
            days.add(LocalDate.now().toString());
            for (JsonObject fan : fans.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                days.add(WalletRoutes.text(fan, "uploadDate").substring(0, 10));
            }
            return BackendServer.ok(days.descendingSet());
        });
        Map<String, JsonObject> exponents = server.getState("storeExponents", ConcurrentHashMap::new);
        Map<String, List<JsonObject>> history = server.getState("storeExponentHistory", ConcurrentHashMap::new);
        server.route("/store/exponent", request -> {
            JsonObject exponent = exponents.get(String.valueOf(request.get("depotCode")));
            return exponent == null ? BackendServer.fail("404", "暂无门店指数") : BackendServer.ok(exponent);
        });
        server.route("/store/exponentDetail", request -> {
            int type = WalletRoutes.number(request.get("type"), 0);
            int period = WalletRoutes.number(request.get("period"), 1);
            String from = LocalDate.now().minusDays(PERIOD_DAYS[Math.max(1, Math.min(period, 3)) - 1] - 1).toString();
            JsonArray days = new JsonArray();
            JsonArray values = new JsonArray();
            history.getOrDefault(String.valueOf(request.get("depotCode")), List.of()).stream()
                    .filter(point -> point.get("type").getAsInt() == type && WalletRoutes.text(point, "day").compareTo(from) >= 0)
                    .sorted((a, b) -> WalletRoutes.text(a, "day").compareTo(WalletRoutes.text(b, "day")))
                    .forEach(point -> {
                        days.add(WalletRoutes.text(point, "day"));
                        values.add(WalletRoutes.text(point, "value"));
                    });
            JsonObject result = new JsonObject();
            result.add("xAxis", days);
            result.add("yAxis", values);
            return BackendServer.ok(result);
        });
    }
}
