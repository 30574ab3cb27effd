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
 * The wallet paths: a station's balance accounts (state {@value #ACCOUNTS}: depotCode to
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
 * the account's balance and adds its record (under way, with the account's balanceAccountCode); an
 * amount above the available balance is refused. A subsidy (type 0) or settlement (type 1) account's
 * withdrawals, of its code, by time range and status (WITHDRAW_SUCCESS, WITHDRAWING, WITHDRAW_FAIL,
 * "" all), newest first, a page at a time, with the fields of the app's SubsidyWithdrawRecord.
 */
final class WalletRoutes {

    static final String ACCOUNTS = "walletAccounts";
    static final String BINDINGS = "walletBindings";
    static final String ALIPAY_AUTH_CODES = "alipayAuthCodes";
    static final String WITHDRAWALS = "walletWithdrawals";
    static final String INCOME_ENTRIES = "walletIncomeEntries";
    static final String SETTLEMENT_BILLS = "walletSettlementBills";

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
            JsonObject account = find(accounts, request.get("depotCode"), request.get("balanceAccountCode"), request.get("type"));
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
        server.route("/wallet/accountWithdrawRecords", request -> {
            String balanceType = number(request.get("type"), 0) == 1 ? "SHOP_APPORTION_BALANCE" : "SUBSIDY";
            String code = request.get("balanceAccountCode");
            String status = request.get("status");
            String start = String.valueOf(request.get("startTime"));
            String end = String.valueOf(request.get("endTime"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : withdrawals.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                String created = text(record, "gmtCreatedString");
                int done = record.get("status").getAsInt();
                String withdrawStatus = done == 1 ? "WITHDRAW_SUCCESS" : done == 0 ? "WITHDRAWING" : "WITHDRAW_FAIL";
                if (balanceType.equals(text(record, "balanceType")) && (code == null || code.isEmpty() || code.equals(text(record, "balanceAccountCode")))
                        && created.compareTo(start) >= 0 && created.compareTo(end) <= 0
                        && (status == null || status.isEmpty() || status.equals(withdrawStatus))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("withdrawFlowNo", text(record, "id"));
                    row.add("tradeId", record.get("tradeId"));
                    row.addProperty("balanceAccountCode", text(record, "balanceAccountCode"));
                    row.addProperty("gmtCreate", millis(created));
                    row.addProperty("withdrawStatus", withdrawStatus);
                    row.addProperty("withdrawAmount", amount(record, "totalTradeFund").toPlainString());
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing((JsonObject r) -> r.get("gmtCreate").getAsLong()).reversed());
            return BackendServer.ok(page(found, request));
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
            JsonObject account = find(accounts, depot, request.get("balanceAccountCode"), request.get("type"));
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
            record.addProperty("balanceAccountCode", text(account, "balanceAccountCode"));
            record.addProperty("id", UUID.randomUUID().toString());
            record.addProperty("gmtCreatedString", BackendServer.moment(System.currentTimeMillis()));
            record.addProperty("status", 0);
            record.addProperty("statusString", "提现中");
            record.addProperty("totalTradeFund", wanted.doubleValue());
            withdrawals.computeIfAbsent(depot, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(record);
            return BackendServer.ok(true);
        });
        Map<String, List<JsonObject>> entries = server.getState(INCOME_ENTRIES, ConcurrentHashMap::new);
        server.route("/wallet/incomeDetails", request -> {
            String type = request.get("transactionType");
            long from = millis(request.get("startDate"));
            long to = millis(day(request.get("endDate")) + " 23:59:59");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject entry : entries.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                long at = entry.get("gmtCreate").getAsLong();
                if (String.valueOf(request.get("balanceAccountCode")).equals(text(entry, "balanceAccountCode"))
                        && (type == null || type.equals(text(entry, "transactionType"))) && at >= from && at <= to) {
                    found.add(entry);
                }
            }
            found.sort(Comparator.comparing((JsonObject e) -> e.get("gmtCreate").getAsLong()).reversed());
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject entry : found) {
                total = total.add(amount(entry, "happenAmount"));
            }
            JsonObject result = new JsonObject();
            result.add("pageResult", page(found, request));
            result.addProperty("totalAmount", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            return BackendServer.ok(result);
        });
        Map<String, List<JsonObject>> bills = server.getState(SETTLEMENT_BILLS, ConcurrentHashMap::new);
        server.route("/wallet/settlementBills", request -> {
            String from = day(request.get("startDate"));
            String to = day(request.get("endDate"));
            String status = request.get("billStatus");
            String site = request.get("cooperationSiteCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bill : bills.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                String billDay = text(bill, "settlementBillDateString");
                if (billDay.compareTo(from) >= 0 && billDay.compareTo(to) <= 0
                        && (status == null || status.equals(text(bill, "billStatus")))
                        && (site == null || site.equals(text(bill, "cooperationSiteCode")))) {
                    found.add(bill);
                }
            }
            found.sort(Comparator.comparing((JsonObject b) -> text(b, "settlementBillDateString")).reversed());
            return BackendServer.ok(page(found, request));
        });
        server.route("/wallet/cooperationSites", request -> {
            Map<String, JsonObject> sites = new java.util.LinkedHashMap<>();
            for (JsonObject bill : bills.getOrDefault(String.valueOf(request.get("depotCode")), List.of())) {
                JsonObject site = new JsonObject();
                site.addProperty("siteCode", text(bill, "cooperationSiteCode"));
                site.addProperty("siteName", text(bill, "cooperationSiteName"));
                sites.putIfAbsent(text(bill, "cooperationSiteCode"), site);
            }
            JsonArray result = new JsonArray();
            sites.values().forEach(result::add);
            return BackendServer.ok(result);
        });
        server.route("/wallet/incomeStatistics", request -> {
            String depot = request.get("depotCode");
            JsonObject income = income(accounts, depot);
            String from = day(request.get("startDate"));
            String to = day(request.get("endDate"));
            int category = number(request.get("category"), -1);
            // the income balance's changes: its income entries, and its withdrawals that did not fail
            List<JsonObject> changes = new ArrayList<>();
            for (JsonObject entry : entries.getOrDefault(String.valueOf(depot), List.of())) {
                if (income != null && text(income, "balanceAccountCode").equals(text(entry, "balanceAccountCode"))) {
                    changes.add(change(BackendServer.moment(entry.get("gmtCreate").getAsLong()),
                            "收入", amount(entry, "happenAmount"), text(entry, "transactionTypeCnName")));
                }
            }
            for (JsonObject record : withdrawals.getOrDefault(String.valueOf(depot), List.of())) {
                if ("SUPBALANCE".equals(text(record, "balanceType")) && record.get("status").getAsInt() != -1) {
                    changes.add(change(text(record, "gmtCreatedString"), "支出", amount(record, "totalTradeFund"), "提现"));
                }
            }
            BigDecimal after = BigDecimal.ZERO;
            BigDecimal sumIncome = BigDecimal.ZERO;
            BigDecimal sumExpenses = BigDecimal.ZERO;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject change : changes) {
                String changeDay = text(change, "gmtCreated").substring(0, 10);
                BigDecimal fund = amount(change, "businessChangeFund");
                boolean isIncome = "收入".equals(text(change, "category"));
                if (changeDay.compareTo(to) > 0) {
                    after = after.add(isIncome ? fund : fund.negate());
                } else if (changeDay.compareTo(from) >= 0) {
                    sumIncome = isIncome ? sumIncome.add(fund) : sumIncome;
                    sumExpenses = isIncome ? sumExpenses : sumExpenses.add(fund);
                    if (category == -1 || category == (isIncome ? 1 : 2)) {
                        found.add(change);
                    }
                }
            }
            found.sort(Comparator.comparing((JsonObject c) -> text(c, "gmtCreated")).reversed());
            BigDecimal ending = (income == null ? BigDecimal.ZERO : amount(income, "balance")).subtract(after);
            JsonObject logs = BackendServer.page(found, c -> true, request);
            JsonObject result = new JsonObject();
            result.addProperty("sumIncome", sumIncome.doubleValue());
            result.addProperty("sumExpenses", sumExpenses.doubleValue());
            result.addProperty("endingBalance", ending.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            result.addProperty("openingBalance", ending.subtract(sumIncome).add(sumExpenses).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            result.add("profitLogForAppList", logs);
            return BackendServer.ok(result);
        });
        server.route("/wallet/withdrawDetail", request -> detail(withdrawals, bindings, request.get("depotCode"), request.get("id"), "SUPBALANCE"));
        server.route("/wallet/accountWithdrawDetail", request -> detail(withdrawals, bindings, request.get("depotCode"),
                request.get("withdrawFlowNo"), number(request.get("type"), 0) == 1 ? "SHOP_APPORTION_BALANCE" : "SUBSIDY"));
        server.route("/wallet/incomeBalance", request -> {
            JsonObject income = income(accounts, request.get("depotCode"));
            JsonObject result = new JsonObject();
            result.addProperty("surplusFund", income == null ? 0 : amount(income, "availableBalance").doubleValue());
            result.addProperty("totalFund", income == null ? 0 : amount(income, "balance").doubleValue());
            result.addProperty("collectTotalFund", income == null ? 0 : amount(income, "totalIncomeBalance").doubleValue());
            return BackendServer.ok(result);
        });
    }

    /** The station's withdrawal of this id from a balance of this type, with the Alipay account it went to and what reached it. */
    static JsonObject detail(Map<String, List<JsonObject>> withdrawals, Map<String, JsonObject> bindings, String depot, String id, String balanceType) {
        for (JsonObject record : withdrawals.getOrDefault(String.valueOf(depot), List.of())) {
            if (text(record, "id").equals(id) && balanceType.equals(text(record, "balanceType"))) {
                JsonObject detail = record.deepCopy();
                JsonObject bound = bindings.get(depot);
                if (bound != null) {
                    detail.addProperty("alipayNickName", text(bound, "alipayNickName"));
                    detail.addProperty("tradeAccount", text(bound, "account"));
                }
                BigDecimal fee = amount(record, "tradeServiceFee");
                detail.addProperty("tradeServiceFee", fee.doubleValue());
                detail.addProperty("realTradeFund", amount(record, "totalTradeFund").subtract(fee).doubleValue());
                if (!detail.has("tradeNo")) {
                    detail.addProperty("tradeNo", id);
                }
                return BackendServer.ok(detail);
            }
        }
        return BackendServer.fail("404", "提现记录不存在");
    }

    static JsonObject change(String time, String category, BigDecimal fund, String name) {
        JsonObject change = new JsonObject();
        change.addProperty("gmtCreated", time);
        change.addProperty("category", category);
        change.addProperty("businessChangeFund", fund.doubleValue());
        change.addProperty("businessCodeName", name);
        return change;
    }

    /** The request's page (pageIndex from 1, pageSize) of the list: currentPage, data, pageCount, pageSize. */
    static JsonObject page(List<JsonObject> found, BackendServer.Request request) {
        int size = Math.max(number(request.get("pageSize"), 10), 1);
        int index = Math.max(number(request.get("pageIndex"), 1), 1);
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < found.size() && data.size() < size; i++) {
            data.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", index);
        page.add("data", data);
        page.addProperty("pageCount", (found.size() + size - 1) / size);
        page.addProperty("pageSize", size);
        return page;
    }

    /** The day ("yyyy-MM-dd") of a date or time text. */
    static String day(String text) {
        return text == null ? "" : text.substring(0, Math.min(10, text.length()));
    }

    /** A time ("yyyy-MM-dd HH:mm:ss") in milliseconds, here. */
    static long millis(String text) {
        return java.time.LocalDateTime.parse(String.valueOf(text).replace(' ', 'T'))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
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

    /** The station's account of this code; asked with no code, its account of the type asked (1 settlement, 0 subsidy). */
    static JsonObject find(Map<String, List<JsonObject>> accounts, String depot, String code, String type) {
        if ((code == null || code.isEmpty()) && type != null) {
            return ofType(accounts, depot, number(type, 0) == 1 ? "SHOP_APPORTION_BALANCE" : "SUBSIDY");
        }
        return find(accounts, depot, code);
    }

    /** The station's income balance (SUPBALANCE), or null. */
    static JsonObject income(Map<String, List<JsonObject>> accounts, String depot) {
        return ofType(accounts, depot, "SUPBALANCE");
    }

    static JsonObject ofType(Map<String, List<JsonObject>> accounts, String depot, String balanceType) {
        JsonObject income = null;
        for (JsonObject account : accounts.getOrDefault(String.valueOf(depot), List.of())) {
            if (balanceType.equals(account.get("balanceType").getAsString())) {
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
