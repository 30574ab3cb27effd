package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wallet paths (part 09): a station's balance accounts (state {@value #ACCOUNTS}: depotCode to
 * a list of objects with the fields of the app's WalletBalanceBean, the amounts as text in yuan),
 * all of them with their total, one of them by its code, and the income balance's funds.
 */
final class WalletRoutes {

    static final String ACCOUNTS = "walletAccounts";

    private WalletRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> accounts = server.getState(ACCOUNTS, ConcurrentHashMap::new);
        server.route("/wallet/balances", request -> {
            String depot = request.get("depotCode");
            if (depot == null) {
                return BackendServer.fail("401", "未登录");
            }
            BigDecimal total = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (JsonObject account : accounts.getOrDefault(depot, List.of())) {
                total = total.add(amount(account, "balance"));
                items.add(account);
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalBalance", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            result.add("balanceResponseDtos", items);
            return BackendServer.ok(result);
        });
        server.route("/wallet/balance", request -> {
            JsonObject account = find(accounts, request.get("depotCode"), request.get("balanceAccountCode"));
            return account == null ? BackendServer.fail("404", "账户不存在") : BackendServer.ok(account);
        });
        server.route("/wallet/incomeBalance", request -> {
            JsonObject income = null;
            for (JsonObject account : accounts.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                if ("SUPBALANCE".equals(account.get("balanceType").getAsString())) {
                    income = account;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("surplusFund", income == null ? 0 : amount(income, "availableBalance").doubleValue());
            result.addProperty("totalFund", income == null ? 0 : amount(income, "balance").doubleValue());
            result.addProperty("collectTotalFund", income == null ? 0 : amount(income, "totalIncomeBalance").doubleValue());
            return BackendServer.ok(result);
        });
    }

    /** The station's account of this code, or null. */
    static JsonObject find(Map<String, List<JsonObject>> accounts, String depot, String code) {
        for (JsonObject account : accounts.getOrDefault(String.valueOf(depot), List.of())) {
            if (account.get("balanceAccountCode").getAsString().equals(code)) {
                return account;
            }
        }
        return null;
    }

    static BigDecimal amount(JsonObject account, String field) {
        return account.has(field) ? new BigDecimal(account.get(field).getAsString()) : BigDecimal.ZERO;
    }
}
