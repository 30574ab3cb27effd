package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's paths for the terminal and cashier pages.
 * The store registration's first step checks the SMS code sent to the phone
 * (`account/checkSmsCode`; the code stays for the registration, which uses it up in RegistRoutes).
 * The cashier's sale orders, kept per station (state `cashierOrders`: depot code to its orders);
 * the station is the one whose operator's login token the page sends as its App-Token. An order
 * is pre-added with its items (unsettled, status 0), hung up (-2), submitted for payment (1:
 * the sale counts in the amount of the day it was submitted, gmtModified) or cancelled (-1); the
 * summary counts today's sales' amount and the unsettled orders. The shop's configuration (state
 * `shopConfigs`) and its daily business options (state `shopDailyOptions`), read and changed. The goods: the library's products by barcode
 * (state `productLibrary`, two seeded) and the ones each station sells, at its price (state
 * `shopProducts`): a scanned barcode is looked up among the station's goods, else in the library
 * (422, with the library's product) or not at all (412); a library product is added to the station's.
 * A stock check (`check/*`, state `stockChecks`: station, then the check's number pdNo, to its
 * counted products, newest first): a barcode looked up in it (the station's product with its count
 * so far, or its stock, and whether it is counted; else as the goods lookup refuses), a product's
 * count taken, the counts a page at a time, and the check submitted (the counts become the stock).
 */
final class TerminalRoutes {

    private TerminalRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, String> codes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        server.route("/account/checkSmsCode", request -> {
            String sent = codes.get(String.valueOf(request.get("mobile")));
            if (sent == null || !sent.equals(request.get("smsCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            return BackendServer.ok(true);
        });

        Map<String, List<JsonObject>> orders = server.getState("cashierOrders", ConcurrentHashMap::new);
        server.route("/order/preAddShopSaleOrder", request -> withStation(server, request, depot -> {
            JsonArray items = items(request);
            if (items.size() == 0) {
                return BackendServer.fail("PARAM_ERROR", "您还没有添加商品");
            }
            List<JsonObject> list = orders.computeIfAbsent(depot, k -> new ArrayList<>());
            JsonObject order = new JsonObject();
            order.addProperty("soNo", "SO" + depot + "-" + (list.size() + 1));
            order.addProperty("status", 0);
            order.addProperty("orderType", 0);
            order.add("items", items);
            order.addProperty("totalAmount", amount(items));
            order.addProperty("gmtModified", System.currentTimeMillis());
            list.add(order);
            return BackendServer.ok(answer(order));
        }));
        server.route("/order/submitShopSaleOrder", request -> withStation(server, request, depot -> {
            JsonObject order = unsettled(orders, depot, request.get("soNo"));
            JsonArray items = items(request);
            if (order == null) {
                return BackendServer.fail("ORDER_NOT_FOUND", "订单不存在或已结算");
            }
            if (items.size() == 0) {
                return BackendServer.fail("PARAM_ERROR", "您还没有添加商品");
            }
            order.add("items", items);
            order.addProperty("totalAmount", amount(items));
            order.addProperty("status", 1);
            order.addProperty("gmtModified", System.currentTimeMillis());
            return BackendServer.ok(answer(order));
        }));
        server.route("/order/listingShopSaleOrder", request -> withStation(server, request, depot -> {
            JsonObject order = unsettled(orders, depot, request.get("soNo"));
            if (order == null) {
                return BackendServer.fail("ORDER_NOT_FOUND", "订单不存在或已结算");
            }
            order.add("items", items(request));
            order.addProperty("totalAmount", amount(order.getAsJsonArray("items")));
            order.addProperty("status", -2);
            return BackendServer.ok(new JsonObject());
        }));
        server.route("/order/queryUnsettledShopSaleOrderForApp", request -> withStation(server, request, depot -> {
            JsonObject order = unsettled(orders, depot, request.get("soNo"));
            JsonArray list = new JsonArray();
            if (order != null) {
                list.add(order);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", list.size());
            result.add("list", list);
            return BackendServer.ok(result);
        }));
        server.route("/order/cancelShopSaleOrderStatus", request -> withStation(server, request, depot -> {
            JsonObject order = unsettled(orders, depot, request.get("soNo"));
            if (order == null) {
                return BackendServer.fail("ORDER_NOT_FOUND", "订单不存在或已结算");
            }
            order.addProperty("status", -1);
            return BackendServer.ok("取消成功");
        }));
        server.route("/order/getOrderSummary", request -> {
            int amount = 0;
            int unsettled = 0;
            for (JsonObject order : orders.getOrDefault(String.valueOf(request.get("depotCode")), new ArrayList<>())) {
                int status = order.get("status").getAsInt();
                if (status == 1 && java.time.Instant.ofEpochMilli(order.get("gmtModified").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(java.time.LocalDate.now())) {
                    amount += order.get("totalAmount").getAsInt();
                } else if (status == 0 || status == -2) {
                    unsettled++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("orderAmount", amount);
            result.addProperty("returnOrderAmount", 0);
            result.addProperty("unsettledOrderCount", unsettled);
            result.addProperty("unsettledOrderCountOffline", unsettled);
            result.addProperty("unsettledOrderCountWX", 0);
            return BackendServer.ok(result);
        });

        Map<String, JsonObject> configs = server.getState("shopConfigs", ConcurrentHashMap::new);
        server.route("/common/shopInfo", request -> withStation(server, request, depot -> {
            JsonObject user = user(server, request);
            JsonObject result = new JsonObject();
            result.addProperty("shopName", user.get("depotName").getAsString());
            result.addProperty("shopNo", depot);
            result.add("config", configs.computeIfAbsent(depot, k -> defaultConfig()));
            return BackendServer.ok(result);
        }));
        server.route("/common/modifyShopConfig", request -> withStation(server, request, depot -> {
            String hasAddStock = request.get("hasAddStock");
            if (!"Y".equals(hasAddStock) && !"N".equals(hasAddStock)) {
                return BackendServer.fail("PARAM_ERROR", "参数错误");
            }
            configs.computeIfAbsent(depot, k -> defaultConfig()).addProperty("hasAddStock", hasAddStock);
            return BackendServer.ok("修改成功");
        }));
        Map<String, JsonObject> dailyOptions = server.getState("shopDailyOptions", ConcurrentHashMap::new);
        server.route("/daily/shopDailyOptionInfo", request -> withStation(server, request,
                depot -> BackendServer.ok(dailyOptions.computeIfAbsent(depot, k -> defaultDailyOption()))));
        server.route("/daily/editShopDailyOption", request -> withStation(server, request, depot -> {
            if (request.body == null || !request.body.has("openTimeStart") || !request.body.has("openTimeEnd")) {
                return BackendServer.fail("PARAM_ERROR", "请选择营业时间");
            }
            JsonObject option = dailyOptions.computeIfAbsent(depot, k -> defaultDailyOption());
            for (String key : new String[]{"hasDaily", "openTimeStart", "openTimeEnd", "authCode"}) {
                if (request.body.has(key)) {
                    option.add(key, request.body.get(key));
                }
            }
            return BackendServer.ok("修改成功");
        }));

        // the goods library (barcode to product, prices in fen) and each station's own goods
        Map<String, JsonObject> library = server.getState("productLibrary", ConcurrentHashMap::new);
        library.putIfAbsent("6901234567892", product("6901234567892", "矿泉水", "550ml", "瓶", 200));
        library.putIfAbsent("6909876543210", product("6909876543210", "方便面", "108g", "袋", 450));
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        server.route("/product/get", request -> withStation(server, request, depot -> {
            String barcode = String.valueOf(request.get("barcode"));
            JsonObject own = goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>()).get(barcode);
            if (own != null) {
                return BackendServer.ok(own);
            }
            return library.containsKey(barcode) ? refused("422", "门店未上架此商品", library.get(barcode))
                    : BackendServer.fail("412", "商品库无此商品");
        }));
        server.route("/product/queryBaseProduct", request -> withStation(server, request, depot -> {
            String barcode = String.valueOf(request.get("barcode"));
            if (goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>()).containsKey(barcode)) {
                return BackendServer.fail("423", "商品条码已存在");
            }
            if (!library.containsKey(barcode)) {
                return BackendServer.fail("412", "商品库无此商品");
            }
            JsonArray list = new JsonArray();
            list.add(library.get(barcode));
            JsonObject result = new JsonObject();
            result.add("list", list);
            return BackendServer.ok(result);
        }));
        server.route("/selfProduct/addShopProduct", request -> withStation(server, request, depot -> {
            String barcode = request.get("barcode");
            Map<String, JsonObject> own = goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>());
            if (barcode == null || barcode.isEmpty()) {
                return BackendServer.fail("PARAM_ERROR", "请扫描商品条码");
            }
            if (own.containsKey(barcode)) {
                return BackendServer.fail("423", "商品条码已存在");
            }
            JsonObject added = library.containsKey(barcode) ? library.get(barcode).deepCopy() : product(barcode, barcode, "", "", 0);
            added.addProperty("price", Integer.parseInt(String.valueOf(request.get("price"))));
            added.addProperty("qty", 1);
            own.put(barcode, added);
            return BackendServer.ok(true);
        }));

        // a stock check (its number pdNo, from the web page) per station: each product counted in it
        // with its quantity, newest first; submitting it sets the station's stock to the counts
        Map<String, Map<String, List<JsonObject>>> checks = server.getState("stockChecks", ConcurrentHashMap::new);
        server.route("/check/checkProductQuery", request -> withStation(server, request, depot -> {
            String barcode = String.valueOf(request.get("barcode"));
            JsonObject own = goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>()).get(barcode);
            if (own == null) {
                return library.containsKey(barcode) ? refused("422", "门店未上架此商品", library.get(barcode))
                        : BackendServer.fail("412", "商品库无此商品");
            }
            JsonObject counted = counted(check(checks, depot, request), barcode);
            JsonObject result = own.deepCopy();
            result.addProperty("firstStockQty", counted != null ? counted.get("firstStockQty").getAsInt()
                    : own.has("qty") ? own.get("qty").getAsInt() : 0);
            result.addProperty("hasCheck", counted != null);
            return BackendServer.ok(result);
        }));
        server.route("/check/initialCheckDetail", request -> withStation(server, request, depot -> {
            String barcode = String.valueOf(request.get("barcode"));
            JsonObject own = goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>()).get(barcode);
            if (own == null) {
                return BackendServer.fail("412", "门店无此商品");
            }
            List<JsonObject> check = check(checks, depot, request);
            check.remove(counted(check, barcode));
            JsonObject row = new JsonObject();
            row.addProperty("barcode", barcode);
            row.addProperty("name", own.get("name").getAsString());
            row.addProperty("firstStockQty", Integer.parseInt(String.valueOf(request.get("initialStockQty"))));
            row.addProperty("hasCheck", true);
            check.add(0, row);
            return BackendServer.ok(true);
        }));
        server.route("/check/stockQueryDetailOrderbyTimePage", request -> withStation(server, request, depot -> {
            List<JsonObject> check = check(checks, depot, request);
            int page = Integer.parseInt(request.get("pageIndex"));
            int size = Integer.parseInt(request.get("pageSize"));
            JsonArray list = new JsonArray();
            check.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
            JsonObject result = new JsonObject();
            result.addProperty("pageNum", page);
            result.addProperty("pages", Math.max(1, (check.size() + size - 1) / size));
            result.addProperty("total", check.size());
            result.add("list", list);
            return BackendServer.ok(result);
        }));
        server.route("/check/editInitialInventoryCheck", request -> withStation(server, request, depot -> {
            Map<String, JsonObject> own = goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>());
            for (JsonObject row : check(checks, depot, request)) {
                JsonObject product = own.get(row.get("barcode").getAsString());
                if (product != null) {
                    product.addProperty("qty", row.get("firstStockQty").getAsInt());
                }
            }
            return BackendServer.ok(true);
        }));
    }

    /** The products counted in the request's stock check (pdNo) of the station, newest first. */
    private static List<JsonObject> check(Map<String, Map<String, List<JsonObject>>> checks, String depot,
                                          BackendServer.Request request) {
        return checks.computeIfAbsent(depot, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(String.valueOf(request.get("pdNo")), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static JsonObject counted(List<JsonObject> check, String barcode) {
        for (JsonObject row : check) {
            if (row.get("barcode").getAsString().equals(barcode)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject product(String barcode, String name, String spec, String unit, int suggestPrice) {
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", name);
        product.addProperty("spec", spec);
        product.addProperty("unit", unit);
        product.addProperty("suggestPrice", suggestPrice);
        return product;
    }

    /** A refusal that carries a result, as the goods lookups answer. */
    private static JsonObject refused(String code, String message, JsonObject result) {
        JsonObject answer = BackendServer.fail(code, message);
        answer.add("result", result);
        return answer;
    }

    private static JsonObject defaultDailyOption() {
        JsonObject option = new JsonObject();
        option.addProperty("hasDaily", "N");
        option.addProperty("openTimeStart", "08:00");
        option.addProperty("openTimeEnd", "21:00");
        return option;
    }

    interface StationAnswer {
        JsonObject answer(String depotCode);
    }

    /** The answer for the station whose operator's login token came as the App-Token, or a refusal. */
    private static JsonObject withStation(BackendServer server, BackendServer.Request request, StationAnswer answer) {
        JsonObject user = user(server, request);
        if (user == null) {
            return BackendServer.fail("TOKEN_INVALID", "登录已失效，请重新登录");
        }
        return answer.answer(user.get("depotCode").getAsString());
    }

    private static JsonObject user(BackendServer server, BackendServer.Request request) {
        Map<String, String> tokens = server.getState("tokens", ConcurrentHashMap::new);
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        String mobile = tokens.get(String.valueOf(request.headers.get("app-token")));
        AccountRoutes.Operator operator = mobile == null ? null : operators.get(mobile);
        return operator == null ? null : operator.user;
    }

    private static JsonObject defaultConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("hasAddStock", "N");
        config.addProperty("hasCheckPr", "N");
        config.addProperty("hasDaily", "N");
        config.addProperty("openTimeStart", "08:00");
        config.addProperty("openTimeEnd", "21:00");
        return config;
    }

    private static JsonArray items(BackendServer.Request request) {
        JsonElement items = request.body == null ? null : request.body.get("items");
        return items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
    }

    /** The items' amount: each one's price (in fen) times its quantity. */
    private static int amount(JsonArray items) {
        int amount = 0;
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            amount += (o.has("price") ? o.get("price").getAsInt() : 0) * (o.has("qty") ? o.get("qty").getAsInt() : 1);
        }
        return amount;
    }

    /** The station's order of the number, while it is not settled (pre-added or hung up). */
    private static JsonObject unsettled(Map<String, List<JsonObject>> orders, String depot, String soNo) {
        for (JsonObject order : orders.getOrDefault(depot, new ArrayList<>())) {
            int status = order.get("status").getAsInt();
            if (order.get("soNo").getAsString().equals(soNo) && (status == 0 || status == -2)) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject answer(JsonObject order) {
        JsonObject result = new JsonObject();
        result.addProperty("soNo", order.get("soNo").getAsString());
        result.addProperty("status", order.get("status").getAsInt());
        return result;
    }
}
