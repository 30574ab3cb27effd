package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's security deposit (state "deposit"): each station owes a total (500.00)
 * and holds a balance; a recharge of a positive amount adds to the balance and to the records
 * (newest first, a page at a time) and answers the order that the payment pays; the deposit's
 * state follows from the balance against the total.
 */
final class DepositRoutes {

    static final String TOTAL = "500.00";

    private DepositRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, JsonObject> deposits = (Map<String, JsonObject>) server.state.computeIfAbsent("deposit", k -> new ConcurrentHashMap<>());

        server.route("/margin/info", request -> {
            JsonObject deposit = deposit(deposits, request.get("depotCode"));
            BigDecimal owed = new BigDecimal(TOTAL).subtract(deposit.get("balance").getAsBigDecimal());
            boolean paid = owed.signum() <= 0;
            JsonObject result = new JsonObject();
            result.addProperty("depotCode", request.get("depotCode"));
            result.addProperty("balance", deposit.get("balance").getAsString());
            result.addProperty("totalAmount", TOTAL);
            result.addProperty("isFirstRecharge", deposit.getAsJsonArray("records").size() == 0 ? 1 : 0);
            result.addProperty("marginStatus", paid ? 1 : -1);
            result.addProperty("marginStatusDesc", paid ? "已缴足" : "未缴足");
            result.addProperty("marginTipMessage", paid ? "保证金已缴足" : "还需缴纳￥" + owed.setScale(2, BigDecimal.ROUND_HALF_UP));
            return BackendServer.ok(result);
        });
        server.route("/margin/records", request -> {
            JsonArray records = deposit(deposits, request.get("depotCode")).getAsJsonArray("records");
            int page = Integer.parseInt(request.get("pageIndex"));
            int size = Integer.parseInt(request.get("pageSize"));
            JsonArray list = new JsonArray();
            for (int i = records.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
                list.add(records.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("depotCode", request.get("depotCode"));
            result.add("recordList", list);
            return BackendServer.ok(result);
        });
        server.route("/margin/recharge", request -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.get("amount"));
            } catch (RuntimeException e) {
                return BackendServer.fail("BAD_AMOUNT", "金额格式不正确");
            }
            if (amount.signum() <= 0) {
                return BackendServer.fail("BAD_AMOUNT", "金额须大于0");
            }
            JsonObject deposit = deposit(deposits, request.get("depotCode"));
            synchronized (deposit) {
                deposit.addProperty("balance", deposit.get("balance").getAsBigDecimal().add(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                JsonObject record = new JsonObject();
                record.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                record.addProperty("desc", "保证金充值");
                record.addProperty("rechargeStatus", 1);
                record.addProperty("rechargeStatusDesc", "充值成功");
                record.addProperty("rechargeTime", String.valueOf(System.currentTimeMillis()));
                deposit.getAsJsonArray("records").add(record);
                return BackendServer.ok("deposit-" + request.get("depotCode") + "-" + deposit.getAsJsonArray("records").size());
            }
        });
    }

    private static JsonObject deposit(Map<String, JsonObject> deposits, String depotCode) {
        return deposits.computeIfAbsent(String.valueOf(depotCode), k -> {
            JsonObject deposit = new JsonObject();
            deposit.addProperty("balance", "0.00");
            deposit.add("records", new JsonArray());
            return deposit;
        });
    }
}
