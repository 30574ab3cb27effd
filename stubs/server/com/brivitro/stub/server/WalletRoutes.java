package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wallet paths (part 09): a station's balance accounts (state {@value #ACCOUNTS}: depotCode to
 * a list of objects with the fields of the app's WalletBalanceBean, the amounts as text in yuan),
 * all of them with their total, one of them by its code, and the income balance's funds; the
 * station's Alipay binding (state {@value #BINDINGS}: depotCode to the bound Alipay account).
 * Alipay itself is not on this machine: the auth codes that it would give the app are the state
 * {@value #ALIPAY_AUTH_CODES} (auth code to the Alipay account: alipayUserId, alipayNickName,
 * account, certName, certNo), which nothing here fills. A binding needs a binding token that one
 * of those codes was traded for, and the SMS code last sent for the station. The income balance's
 * withdrawals (state {@value #WITHDRAWALS}: depotCode to objects with balanceType and the fields
 * of the app's WalletWithdrawRecordResult.Item, gmtCreatedString "yyyy-MM-dd HH:mm:ss", status 1
 * done, 0 under way, -1 failed), by day range and status, newest first, a page at a time. A
 * withdrawal to the bound account, with the SMS code sent for the station, takes its amount from
 * the account's balance and adds its record (under way); an amount above the available balance
 * is refused.
 */
final class WalletRoutes {

    static final String ACCOUNTS = "walletAccounts";
    static final String BINDINGS = "walletBindings";
    static final String ALIPAY_AUTH_CODES = "alipayAuthCodes";
    static final String WITHDRAWALS = "walletWithdrawals";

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
        Map<String, JsonObject> bindings = server.getState(BINDINGS, ConcurrentHashMap::new);
        Map<String, JsonObject> authCodes = server.getState(ALIPAY_AUTH_CODES, ConcurrentHashMap::new);
        Map<String, JsonObject> bindingTokens = server.getState("walletBindingTokens", ConcurrentHashMap::new);
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        Map<String, String> smsCodes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        server.route("/wallet/withdrawInfo", request -> {
            String depot = request.get("depotCode");
            if (depot == null) {
                return BackendServer.fail("401", "未登录");
            }
            JsonObject info = bindings.containsKey(depot) ? bindings.get(depot).deepCopy() : new JsonObject();
            info.addProperty("isBindAlipay", bindings.containsKey(depot));
            operators.forEach((phone, operator) -> {
                if (depot.equals(operator.user.get("depotCode").getAsString())) {
                    info.addProperty("adminMobile", phone);
                }
            });
            return BackendServer.ok(info);
        });
        server.route("/wallet/alipay/authInfo", request -> {
            if (!"kuaijie".equals(request.get("authType")) && (request.get("certName") == null || request.get("certNo") == null)) {
                return BackendServer.fail("PARAM_ERROR", "缺少实名信息");
            }
            return BackendServer.ok("apiname=com.alipay.account.auth&auth_type=" + request.get("authType")
                    + "&target_id=" + UUID.randomUUID());
        });
        server.route("/wallet/alipay/token", request -> {
            JsonObject alipayAccount = request.get("authCode") == null ? null : authCodes.remove(request.get("authCode"));
            if (alipayAccount == null) {
                return BackendServer.fail("AUTH_CODE_INVALID", "支付宝授权码无效");
            }
            String token = UUID.randomUUID().toString();
            bindingTokens.put(token, alipayAccount);
            JsonObject info = alipayAccount.deepCopy();
            info.addProperty("token", token);
            return BackendServer.ok(info);
        });
        server.route("/wallet/alipay/realName", request -> {
            JsonObject alipayAccount = request.get("alipayToken") == null ? null : authCodes.get(request.get("alipayToken"));
            return BackendServer.ok(alipayAccount != null
                    && String.valueOf(request.get("certName")).equals(text(alipayAccount, "certName"))
                    && String.valueOf(request.get("certNo")).equals(text(alipayAccount, "certNo")));
        });
        server.route("/wallet/alipay/bind", request -> {
            String depot = request.get("depotCode");
            JsonObject alipayAccount = request.get("token") == null ? null : bindingTokens.get(request.get("token"));
            if (depot == null || alipayAccount == null) {
                return BackendServer.fail("TOKEN_INVALID", "授权已失效，请重新授权");
            }
            if (!RegistRoutes.checkCode(smsCodes, depot, request.get("smsCode"))) {
                return BackendServer.fail("SMS_CODE_ERROR", "短信验证码错误");
            }
            bindingTokens.remove(request.get("token"));
            bindings.put(depot, alipayAccount);
            return BackendServer.ok(true);
        });
        Map<String, List<JsonObject>> withdrawals = server.getState(WITHDRAWALS, ConcurrentHashMap::new);
        server.route("/wallet/withdrawRecords", request -> {
            String start = String.valueOf(request.get("startDate"));
            String end = String.valueOf(request.get("endDate"));
            int status = number(request.get("status"), -2);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : withdrawals.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                String day = text(record, "gmtCreatedString").substring(0, 10);
                if ("SUPBALANCE".equals(text(record, "balanceType")) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0
                        && (status == -2 || status == record.get("status").getAsInt())) {
                    found.add(record);
                }
            }
            found.sort(Comparator.comparing((JsonObject r) -> text(r, "gmtCreatedString")).reversed());
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            JsonArray items = new JsonArray();
            for (int i = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size; i < found.size() && items.size() < size; i++) {
                items.add(found.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("recordCount", found.size());
            return BackendServer.ok(result);
        });
        server.route("/wallet/withdrawSmsCode", request -> {
            String depot = request.get("depotCode");
            if (depot == null) {
                return BackendServer.fail("401", "未登录");
            }
            RegistRoutes.sendCode(smsCodes, depot);
            return BackendServer.ok(true);
        });
        server.route("/wallet/changeBindInfo", request -> {
            JsonObject bound = bindings.get(String.valueOf(request.get("depotCode")));
            if (bound == null) {
                return BackendServer.fail("NOT_BOUND", "尚未绑定支付宝账号");
            }
            JsonObject result = new JsonObject();
            result.addProperty("tips", "更换后将提现到新的支付宝账号，需以" + text(bound, "certName") + "的身份重新授权");
            result.addProperty("realName", text(bound, "certName"));
            result.addProperty("idCard", text(bound, "certNo"));
            return BackendServer.ok(result);
        });
        server.route("/wallet/withdraw", request -> {
            String depot = request.get("depotCode");
            JsonObject account = find(accounts, depot, request.get("balanceAccountCode"));
            if (account == null && request.get("type") == null) {
                // the income balance's page asks under a fixed code, as its records do
                account = income(accounts, depot);
            }
            if (account == null) {
                return BackendServer.fail("404", "账户不存在");
            }
            if (!bindings.containsKey(depot)) {
                return BackendServer.fail("NOT_BOUND", "请先绑定支付宝账号");
            }
            if (!RegistRoutes.checkCode(smsCodes, depot, request.get("verificationCode"))) {
                return BackendServer.fail("SMS_CODE_ERROR", "短信验证码错误");
            }
            BigDecimal wanted = new BigDecimal(String.valueOf(request.get("amount"))).setScale(2, java.math.RoundingMode.HALF_UP);
            synchronized (account) {
                if (wanted.signum() <= 0 || wanted.compareTo(amount(account, "availableBalance")) > 0) {
                    return BackendServer.fail("BALANCE_LACK", "提现金额大于可用余额");
                }
                account.addProperty("availableBalance", amount(account, "availableBalance").subtract(wanted).toPlainString());
                account.addProperty("balance", amount(account, "balance").subtract(wanted).toPlainString());
            }
            JsonObject record = new JsonObject();
            record.addProperty("balanceType", text(account, "balanceType"));
            record.addProperty("id", UUID.randomUUID().toString());
            record.addProperty("gmtCreatedString", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            record.addProperty("status", 0);
            record.addProperty("statusString", "提现中");
            record.addProperty("totalTradeFund", wanted.doubleValue());
            withdrawals.computeIfAbsent(depot, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(record);
            return BackendServer.ok(true);
        });
        server.route("/wallet/incomeBalance", request -> {
            JsonObject income = income(accounts, request.get("depotCode"));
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

    /** The station's income balance (SUPBALANCE), or null. */
    static JsonObject income(Map<String, List<JsonObject>> accounts, String depot) {
        JsonObject income = null;
        for (JsonObject account : accounts.getOrDefault(String.valueOf(depot), List.of())) {
            if ("SUPBALANCE".equals(account.get("balanceType").getAsString())) {
                income = account;
            }
        }
        return income;
    }

    static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String text(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsString() : null;
    }

    static BigDecimal amount(JsonObject account, String field) {
        return account.has(field) ? new BigDecimal(account.get(field).getAsString()) : BigDecimal.ZERO;
    }
}
