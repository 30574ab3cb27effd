package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mail orders: each station's orders that senders placed with it (state
 * {@value #ORDERS}: depotCode to objects with the fields of the app's MailInfoResultBean; the
 * seeded station holds three, one in each print state), newest first, and its mailers (state
 * {@value #MAILERS}: the couriers that print them, one the default; the seeded station has two).
 * {@code mail/search} finds a station's orders whose bill, unique or order code, or sender's or
 * receiver's name or phone holds the keyword (a blank keyword finds them all), a page at a time
 * (pages count from 1); the search screen and the scan screen's mail lookup read it.
 * {@code mail/list} pages through the orders of a print state (0 unprinted, -2 failed, 2 printed:
 * those created in the days asked), "404" for none; {@code mail/count} counts the unprinted and
 * failed ones; {@code mail/orderDetail} reads one, {@code mail/editOrder} stores its edited sender,
 * receiver and goods, {@code mail/cancelOrder} takes it off the station; {@code mail/printOrders}
 * gives the sheets of the orders asked (a bill code each, through the mailer named), and
 * {@code mail/updatePrintStatus}, {@code mail/updateOrders} store the sheets' outcomes (2 printed,
 * -2 failed with its reason) or delete orders (-3); {@code mail/mailers} lists the mailers and
 * {@code mail/setDefaultMailer} makes one the default. A courier's application to take the
 * station's orders ({@code mail/applyCourier}: every field given, one a courier; kept in state
 * {@value #COURIERS} by station, under audit) and read back by the courier's employee number
 * ({@code mail/courierStatus}). Only mail/search and the detail's paths are named in the code; the
 * view models and the routes share the others.
 */
final class MailRoutes {

    static final String ORDERS = "mailOrders";

    static final String MAILERS = "mailers";

    static final String COURIERS = "mailCouriers";

    /** The audit status of an application not yet reviewed (the app's words: under audit). */
    private static final int COURIER_UNDER_AUDIT = 5;

    private static final String[] KEYS = {"billCode", "uniqueCode", "orderCode", "sendMan", "sendManMobile", "recMan", "recManMobile"};

    /** The app's order channel of the station's own express company (MailInfoResultBean.ORDER_CHANNEL_ZTO). */
    private static final int ORDER_CHANNEL_ZTO = 3;

    private MailRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> orders = server.getState(ORDERS, ConcurrentHashMap::new);
        List<JsonObject> seeded = new CopyOnWriteArrayList<>();
        seeded.add(order(3, "王五", "13900003333", "上海市浦东新区张江路3号", "2026-12-03 09:30:00", 0, "M0003"));
        seeded.add(order(2, "李四", "13900002222", "上海市徐汇区漕溪路2号", "2026-12-02 10:00:00", 2, "M0002"));
        seeded.add(order(1, "张三", "13900001111", "上海市静安区南京西路1号", "2026-12-01 11:00:00", -2, "M0001"));
        orders.putIfAbsent("D0001", seeded);
        Map<String, List<JsonObject>> mailers = server.getState(MAILERS, ConcurrentHashMap::new);
        List<JsonObject> seededMailers = new CopyOnWriteArrayList<>();
        seededMailers.add(mailer("赵师傅", "ZTO01", 1, true, true));
        seededMailers.add(mailer("钱师傅", "YD02", 2, false, false));
        mailers.putIfAbsent("D0001", seededMailers);
        server.route("/mail/search", request -> {
            String keyword = request.get("keyWord") == null ? "" : request.get("keyWord").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders.getOrDefault(String.valueOf(request.get("depotCode")), new ArrayList<>())) {
                for (String key : KEYS) {
                    if (keyword.isEmpty() || (order.has(key) && order.get(key).getAsString().contains(keyword))) {
                        found.add(order);
                        break;
                    }
                }
            }
            int size = Math.max(SmsRoutes.number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(SmsRoutes.number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray items = new JsonArray();
            for (int i = skip; i < found.size() && items.size() < size; i++) {
                items.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            return BackendServer.ok(result);
        });
        server.route("/mail/list", request -> {
            int state = SmsRoutes.number(request.get("printStatus"), 0);
            String start = request.get("startTime");
            String end = request.get("endTime");
            JsonObject page = BackendServer.page(stationOrders(orders, request), order -> order.get("printFlag").getAsInt() == state
                    && (state != 2 || start == null || end == null || within(order.get("gmtCreator").getAsString(), start, end)), request);
            if (page.getAsJsonArray("items").size() == 0) {
                return BackendServer.fail("404", "暂无订单");
            }
            return BackendServer.ok(page);
        });
        server.route("/mail/count", request -> {
            int unprint = 0;
            int failPrint = 0;
            for (JsonObject order : stationOrders(orders, request)) {
                int state = order.get("printFlag").getAsInt();
                unprint += state == 0 ? 1 : 0;
                failPrint += state == -2 ? 1 : 0;
            }
            JsonObject result = new JsonObject();
            result.addProperty("unprint", unprint);
            result.addProperty("failPrint", failPrint);
            return BackendServer.ok(result);
        });
        server.route("/mail/orderDetail", request -> {
            JsonObject order = find(orders, request, request.get("id"));
            return order == null ? BackendServer.fail("404", "订单不存在") : BackendServer.ok(order);
        });
        server.route("/mail/cancelOrder", request -> {
            JsonObject order = find(orders, request, request.get("id"));
            if (order == null) {
                return BackendServer.fail("404", "订单不存在");
            }
            stationOrders(orders, request).remove(order);
            return BackendServer.ok(true);
        });
        server.route("/mail/editOrder", request -> {
            JsonObject order = find(orders, request, request.get("id"));
            if (order == null) {
                return BackendServer.fail("404", "订单不存在");
            }
            for (String key : EDITED) {
                if (request.body.has(key)) {
                    order.add(key, request.body.get(key));
                }
            }
            // the street part that the pages show after the province, city and district
            order.add("newSendAddress", order.get("sendAddress"));
            order.add("newRecAddress", order.get("recAddress"));
            return BackendServer.ok(true);
        });
        server.route("/mail/printOrders", request -> {
            JsonArray sheets = new JsonArray();
            for (JsonElement id : request.body.getAsJsonArray("ids")) {
                JsonObject order = find(orders, request, id.getAsString());
                if (order == null) {
                    continue;
                }
                if (!order.has("billCode")) {
                    order.addProperty("billCode", "7531" + String.format("%08d", order.get("id").getAsLong()));
                }
                JsonObject sheet = order.deepCopy();
                sheet.addProperty("siteName", request.get("name"));
                sheet.addProperty("siteCode", request.get("code"));
                sheets.add(sheet);
            }
            return BackendServer.ok(sheets);
        });
        server.route("/mail/updatePrintStatus", request -> {
            JsonObject order = find(orders, request, request.get("id"));
            if (order == null) {
                return BackendServer.fail("404", "订单不存在");
            }
            update(stationOrders(orders, request), order, request.body);
            return BackendServer.ok(true);
        });
        server.route("/mail/updateOrders", request -> {
            List<JsonObject> station = stationOrders(orders, request);
            for (JsonElement change : request.body.getAsJsonArray("orders")) {
                JsonObject order = find(orders, request, change.getAsJsonObject().get("id").getAsString());
                if (order != null) {
                    update(station, order, change.getAsJsonObject());
                }
            }
            return BackendServer.ok(true);
        });
        server.route("/mail/mailers", request -> {
            JsonArray list = new JsonArray();
            mailers.getOrDefault(String.valueOf(request.get("depotCode")), new ArrayList<>()).forEach(list::add);
            return BackendServer.ok(list);
        });
        server.route("/mail/setDefaultMailer", request -> {
            List<JsonObject> station = mailers.getOrDefault(String.valueOf(request.get("depotCode")), new ArrayList<>());
            if (station.stream().noneMatch(m -> m.get("code").getAsString().equals(request.get("mailerCode")))) {
                return BackendServer.fail("404", "寄件员不存在");
            }
            station.forEach(m -> m.addProperty("isDefault", m.get("code").getAsString().equals(request.get("mailerCode"))));
            return BackendServer.ok(true);
        });
        Map<String, List<JsonObject>> couriers = server.getState(COURIERS, ConcurrentHashMap::new);
        server.route("/mail/applyCourier", request -> {
            for (String field : new String[]{"expressName", "expressMobile", "expressCode", "siteName", "adminName", "adminMobile", "identifyCode", "adminAddress"}) {
                if (request.get(field) == null || request.get(field).trim().isEmpty()) {
                    return BackendServer.fail("MAIL0401", "申请信息不完整");
                }
            }
            List<JsonObject> station = couriers.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            synchronized (station) {
                if (courier(station, request.get("expressCode")) != null) {
                    return BackendServer.fail("MAIL0402", "该快递员已申请");
                }
                JsonObject courier = request.body.deepCopy();
                courier.addProperty("auditStatus", COURIER_UNDER_AUDIT);
                courier.addProperty("gmtCreate", BackendServer.moment(System.currentTimeMillis()));
                station.add(courier);
            }
            return BackendServer.ok(true);
        });
        server.route("/mail/courierStatus", request -> {
            JsonObject courier = courier(couriers.getOrDefault(String.valueOf(request.get("depotCode")), List.of()), request.get("expressCode"));
            return courier == null ? BackendServer.fail("MAIL0404", "未找到该快递员的申请") : BackendServer.ok(courier);
        });
    }

    private static final String[] EDITED = {"sendMan", "sendManMobile", "sendProv", "sendProvId", "sendCity", "sendCityId", "sendDist",
            "sendDistId", "sendAddress", "recMan", "recManMobile", "recProv", "recProvId", "recCity", "recCityId", "recDist", "recDistId",
            "recAddress", "userFee", "weight", "items"};

    private static List<JsonObject> stationOrders(Map<String, List<JsonObject>> orders, BackendServer.Request request) {
        return orders.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
    }

    /** The station's application of the courier with this employee number, or null. */
    private static JsonObject courier(List<JsonObject> station, String expressCode) {
        for (JsonObject courier : station) {
            if (courier.get("expressCode").getAsString().equals(expressCode)) {
                return courier;
            }
        }
        return null;
    }

    private static JsonObject find(Map<String, List<JsonObject>> orders, BackendServer.Request request, String id) {
        for (JsonObject order : stationOrders(orders, request)) {
            if (order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** A sheet's outcome (2 printed by the station, -2 failed with its reason), or the order deleted (-3). */
    private static void update(List<JsonObject> station, JsonObject order, JsonObject change) {
        int state = change.get("printStatus").getAsInt();
        if (state == -3) {
            station.remove(order);
            return;
        }
        order.addProperty("printFlag", state);
        order.addProperty("printStatus", state == 2 ? "已打印" : "打印失败");
        order.addProperty("hasOurPrint", 1);
        if (change.has("failReason")) {
            order.add("failReason", change.get("failReason"));
        } else {
            order.remove("failReason");
        }
    }

    /** Whether the time (yyyy-MM-dd HH:mm:ss) falls on the days from start to end (yyyy-MM-dd). */
    private static boolean within(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
    }

    private static JsonObject mailer(String name, String code, int sourceFlag, boolean isDefault, boolean ztoMailer) {
        JsonObject mailer = new JsonObject();
        mailer.addProperty("name", name);
        mailer.addProperty("code", code);
        mailer.addProperty("sourceFlag", sourceFlag);
        mailer.addProperty("isDefault", isDefault);
        mailer.addProperty("ztoMailer", ztoMailer);
        return mailer;
    }

    private static JsonObject order(long id, String sendMan, String mobile, String address, String created, int printFlag, String uniqueCode) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("sendMan", sendMan);
        order.addProperty("sendManMobile", mobile);
        order.addProperty("sendAddress", address);
        order.addProperty("newSendAddress", address.substring(3));
        order.addProperty("recAddress", "上海市长宁区天山路" + id + "号");
        order.addProperty("newRecAddress", "长宁区天山路" + id + "号");
        for (String side : new String[]{"send", "rec"}) {
            order.addProperty(side + "Prov", "上海市");
            order.addProperty(side + "ProvId", "310000");
            order.addProperty(side + "City", "");
            order.addProperty(side + "Dist", "");
        }
        order.addProperty("recMan", "收件人" + id);
        order.addProperty("recManMobile", "1370000000" + id);
        order.addProperty("gmtCreator", created);
        order.addProperty("printFlag", printFlag);
        order.addProperty("printStatus", printFlag == 0 ? "未打印" : printFlag == 2 ? "已打印" : "打印失败");
        order.addProperty("hasOurPrint", 1);
        order.addProperty("orderChannel", ORDER_CHANNEL_ZTO);
        order.addProperty("uniqueCode", uniqueCode);
        order.addProperty("orderCode", "O" + uniqueCode);
        order.addProperty("expressName", "中通快递");
        return order;
    }
}
