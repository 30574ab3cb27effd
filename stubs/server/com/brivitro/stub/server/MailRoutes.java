package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mail orders (part 09): each station's orders that senders placed with it (state
 * {@value #ORDERS}: depotCode to objects with the fields of the app's MailInfoResultBean; the
 * seeded station holds three), newest first. {@code mail/search} finds a station's orders whose
 * bill, unique or order code, or sender's or receiver's name or phone holds the keyword (a blank
 * keyword finds them all), a page at a time (pages count from 1); the search screen and the scan
 * screen's mail lookup read it.
 */
final class MailRoutes {

    static final String ORDERS = "mailOrders";

    private static final String[] KEYS = {"billCode", "uniqueCode", "orderCode", "sendMan", "sendManMobile", "recMan", "recManMobile"};

    private MailRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> orders = server.getState(ORDERS, ConcurrentHashMap::new);
        List<JsonObject> seeded = new CopyOnWriteArrayList<>();
        seeded.add(order(3, "王五", "13900003333", "上海市浦东新区张江路3号", "2026-12-03 09:30:00", "未打印", "M0003"));
        seeded.add(order(2, "李四", "13900002222", "上海市徐汇区漕溪路2号", "2026-12-02 10:00:00", "已打印", "M0002"));
        seeded.add(order(1, "张三", "13900001111", "上海市静安区南京西路1号", "2026-12-01 11:00:00", "打印失败", "M0001"));
        orders.putIfAbsent("D0001", seeded);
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
    }

    private static JsonObject order(long id, String sendMan, String mobile, String address, String created, String printStatus, String uniqueCode) {
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("sendMan", sendMan);
        order.addProperty("sendManMobile", mobile);
        order.addProperty("sendAddress", address);
        order.addProperty("recMan", "收件人" + id);
        order.addProperty("recManMobile", "1370000000" + id);
        order.addProperty("gmtCreator", created);
        order.addProperty("printStatus", printStatus);
        order.addProperty("uniqueCode", uniqueCode);
        order.addProperty("orderCode", "O" + uniqueCode);
        order.addProperty("expressName", "中通快递");
        return order;
    }
}
