package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SMS management paths (part 09): a station's SMS and cloud-call counts (state
 * {@value #BALANCES}: depotCode to an object with the fields of the app's SmsBalanceResult; a
 * station with none has every count at 0) and its recharge records (state {@value #RECORDS}:
 * objects with depotCode and the fields of SmsRechargeRecord), newest first, a page at a time
 * (pages count from 1).
 */
final class SmsRoutes {

    static final String BALANCES = "smsBalances";
    static final String RECORDS = "smsRechargeRecords";

    private SmsRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> balances = server.getState(BALANCES, ConcurrentHashMap::new);
        List<JsonObject> records = server.getState(RECORDS, CopyOnWriteArrayList::new);
        server.route("/sms/balance", request -> {
            String depot = request.get("depotCode");
            if (depot == null) {
                return BackendServer.fail("401", "未登录");
            }
            JsonObject balance = new JsonObject();
            for (String count : new String[]{"freeSmsCount", "chargeSmsCount", "cloudCallSmsCount", "freeCloudCallCount"}) {
                JsonObject held = balances.get(depot);
                balance.addProperty(count, held != null && held.has(count) ? held.get(count).getAsInt() : 0);
            }
            return BackendServer.ok(balance);
        });
        server.route("/sms/rechargeRecords", request -> {
            String depot = request.get("depotCode");
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : records) {
                if (depot != null && depot.equals(record.get("depotCode").getAsString())) {
                    found.add(record);
                }
            }
            found.sort(Comparator.comparing((JsonObject r) -> r.get("gmt_created").getAsString()).reversed());
            JsonArray items = new JsonArray();
            for (int i = skip; i < found.size() && items.size() < size; i++) {
                JsonObject item = found.get(i).deepCopy();
                item.remove("depotCode");
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("recordCount", found.size());
            return BackendServer.ok(result);
        });
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
