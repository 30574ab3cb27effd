package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's security deposit (state "deposit"): each station owes a total (500.00);
 * a recharge of a positive amount adds an order to the records (newest first, a page at a time),
 * unpaid (rechargeStatus 0) unless the payment service's notice marks it paid (rechargeStatus 1):
 * no payment service runs here, so an order is paid only where a test's own call has set state
 * {@value #PAID} to true. Each recharge answers the order that the payment pays.
 * The balance is the sum of the paid records; the deposit's state follows from it against the total.
 */
public final class DepositRoutes {

    static final String TOTAL = "500.00";
    public static final String PAID = "depositOrdersPaid";

    private DepositRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, JsonObject> deposits = (Map<String, JsonObject>) server.state.computeIfAbsent("deposit", k -> new ConcurrentHashMap<>());

        server.route("/margin/info", request -> {
            BigDecimal balance = balance(deposit(deposits, request.get("depotCode")));
            BigDecimal owed = new BigDecimal(TOTAL).subtract(balance);
            boolean paid = owed.signum() <= 0;
            JsonObject result = new JsonObject();
            result.addProperty("depotCode", request.get("depotCode"));
            result.addProperty("balance", balance.toString());
            result.addProperty("totalAmount", TOTAL);
            result.addProperty("isFirstRecharge", balance.signum() == 0 ? 1 : 0);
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
                JsonObject record = new JsonObject();
                record.addProperty("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                record.addProperty("desc", "保证金充值");
                boolean paid = Boolean.TRUE.equals(server.state.get(PAID));
                record.addProperty("rechargeStatus", paid ? 1 : 0);
                record.addProperty("rechargeStatusDesc", paid ? "充值成功" : "待支付");
                record.addProperty("rechargeTime", String.valueOf(System.currentTimeMillis()));
                deposit.getAsJsonArray("records").add(record);
                return BackendServer.ok("deposit-" + request.get("depotCode") + "-" + deposit.getAsJsonArray("records").size());
            }
        });
    }

    private static BigDecimal balance(JsonObject deposit) {
        BigDecimal balance = new BigDecimal("0.00");
        for (com.google.gson.JsonElement record : deposit.getAsJsonArray("records")) {
            if (record.getAsJsonObject().get("rechargeStatus").getAsInt() == 1) {
                balance = balance.add(record.getAsJsonObject().get("amount").getAsBigDecimal());
            }
        }
        return balance;
    }

    private static JsonObject deposit(Map<String, JsonObject> deposits, String depotCode) {
        return deposits.computeIfAbsent(String.valueOf(depotCode), k -> {
            JsonObject deposit = new JsonObject();
            deposit.add("records", new JsonArray());
            return deposit;
        });
    }
}
