package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SMS management paths: a station's SMS and cloud-call counts (state
 * {@value #BALANCES}: depotCode to an object with the fields of the app's SmsBalanceResult; a
 * station with none has every count at 0) and its recharge records (state {@value #RECORDS}:
 * objects with depotCode and the fields of SmsRechargeRecord), newest first, a page at a time
 * (pages count from 1). A recharge of SMS (type 1) or cloud-call (type 2) notices paid from the
 * wallet ({@code sms/walletRecharge}; no path in the code names it, so the view model and the route
 * share it): with the SMS code last sent for the station, its price at {@link #SMS_PRICE} or
 * {@link #CALL_PRICE} a notice is taken from the wallet's income balance ({@link WalletRoutes}),
 * the notices are added to the station's counts and the recharge to its records; a price above the
 * available balance is refused. The recharge page's prices ({@code recharge/smsInfo}: SMS notices
 * bought by the ten thousand, with the quick options; {@code recharge/voiceInfo}: calls) and the
 * wallet that can pay ({@code recharge/walletInfo}: the income balance available and the manager's
 * phone); an order to pay through Alipay ({@code recharge/order}) answers the pay parameters for
 * the Alipay SDK, which stays unpaid here. The SMS bill ({@code sms/bill}, a page at a time, and
 * the days it has entries, {@code sms/billDates}; no path in the code names them, so the view model
 * and the routes share them) is made from the station's SMS recharges (type 1), the SMS notices
 * it delivered (SmsRecordRoutes' records, type {@value #SMS_SPENT}) and the SMS given to it
 * (state {@value #GIFTS}, type {@value #SMS_GIVEN}). Notices moved to another store
 * ({@code sms/transfer}, SMS type 1 or cloud calls type 2, with the SMS code last sent for the
 * station; no path in the code names it): the store must be one of {@link StoreRelationRoutes}'
 * and not the station itself, and the count at most the station's own (a refused count leaves the
 * SMS code for the next try).
 */
final class SmsRoutes {

    static final String BALANCES = "smsBalances";
    static final String RECORDS = "smsRechargeRecords";
    static final BigDecimal SMS_PRICE = new BigDecimal("0.05");
    static final BigDecimal CALL_PRICE = new BigDecimal("0.10");
    /** A bill entry's type for SMS notices spent (the app's SmsBillBean.SMS_TYPE_CONSUMPTION). */
    static final int SMS_SPENT = 2;
    /** A bill entry's type for SMS notices given (the app's SmsBillBean.SMS_TYPE_GIVE_AWAY). */
    static final int SMS_GIVEN = 5;
    static final String GIFTS = "smsGifts";

    private SmsRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> balances = server.getState(BALANCES, ConcurrentHashMap::new);
        List<JsonObject> records = server.getState(RECORDS, CopyOnWriteArrayList::new);
        List<JsonObject> sent = server.getState(SmsRecordRoutes.RECORDS, CopyOnWriteArrayList::new);
        List<JsonObject> gifts = server.getState(GIFTS, CopyOnWriteArrayList::new);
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
                    // the later first, so that recharges made in the same second stay newest first
                    found.add(0, record);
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
        server.route("/sms/bill", request -> {
            List<JsonObject> bill = bill(records, sent, gifts, request.get("depotCode"), number(request.get("type"), 0),
                    request.get("billDate"), request.get("refreshDate"));
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            return BackendServer.ok(bill.subList(Math.min(skip, bill.size()), Math.min(skip + size, bill.size())));
        });
        server.route("/sms/billDates", request -> {
            List<String> days = new ArrayList<>();
            for (JsonObject entry : bill(records, sent, gifts, request.get("depotCode"), 0, null, null)) {
                String day = entry.get("date").getAsString().substring(0, 10);
                if (!days.contains(day)) {
                    days.add(day);
                }
            }
            return BackendServer.ok(days);
        });
        Map<String, List<JsonObject>> accounts = server.getState(WalletRoutes.ACCOUNTS, ConcurrentHashMap::new);
        Map<String, String> smsCodes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        server.route("/sms/walletRecharge", request -> {
            String depot = request.get("depotCode");
            int count = number(request.get("count"), 0);
            boolean sms = !"2".equals(request.get("type"));
            if (depot == null || count <= 0) {
                return BackendServer.fail("PARAM_ERROR", "充值数量不正确");
            }
            if (!RegistRoutes.checkCode(smsCodes, depot, request.get("verificationCode"))) {
                return BackendServer.fail("SMS_CODE_ERROR", "短信验证码错误");
            }
            JsonObject account = WalletRoutes.income(accounts, depot);
            BigDecimal price = (sms ? SMS_PRICE : CALL_PRICE).multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP);
            if (account == null) {
                return BackendServer.fail("BALANCE_LACK", "钱包余额不足");
            }
            synchronized (account) {
                if (price.compareTo(WalletRoutes.amount(account, "availableBalance")) > 0) {
                    return BackendServer.fail("BALANCE_LACK", "钱包余额不足");
                }
                account.addProperty("availableBalance", WalletRoutes.amount(account, "availableBalance").subtract(price).toPlainString());
                account.addProperty("balance", WalletRoutes.amount(account, "balance").subtract(price).toPlainString());
            }
            String field = sms ? "chargeSmsCount" : "cloudCallSmsCount";
            JsonObject balance = balances.computeIfAbsent(depot, k -> new JsonObject());
            synchronized (balance) {
                balance.addProperty(field, (balance.has(field) ? balance.get(field).getAsInt() : 0) + count);
            }
            JsonObject record = new JsonObject();
            record.addProperty("depotCode", depot);
            record.addProperty("id", records.size() + 1);
            record.addProperty("chargeType", sms ? "通知" : "语音");
            record.addProperty("payType", "钱包");
            record.addProperty("status", 2);
            record.addProperty("quantity", count);
            record.addProperty("total_price", price.toPlainString());
            record.addProperty("gmt_created", BackendServer.moment(System.currentTimeMillis()));
            records.add(record);
            return BackendServer.ok(true);
        });
        Map<String, JsonObject> stores = server.getState(StoreRelationRoutes.STORES, ConcurrentHashMap::new);
        server.route("/sms/transfer", request -> {
            String depot = request.get("depotCode");
            String target = request.get("targetDepotCode");
            int count = number(request.get("smsCount"), 0);
            String field = "2".equals(request.get("type")) ? "cloudCallSmsCount" : "chargeSmsCount";
            if (depot == null || target == null || !stores.containsKey(target) || target.equals(depot)) {
                return BackendServer.fail("DEPOT_ERROR", "请核实形象店编码");
            }
            if (count <= 0) {
                return BackendServer.fail("PARAM_ERROR", "转让条数不正确");
            }
            JsonObject from = balances.computeIfAbsent(depot, k -> new JsonObject());
            JsonObject to = balances.computeIfAbsent(target, k -> new JsonObject());
            synchronized (SmsRoutes.class) {
                int held = from.has(field) ? from.get(field).getAsInt() : 0;
                if (count > held) {
                    return BackendServer.fail("BALANCE_LACK", "可转让余额不足");
                }
                if (!RegistRoutes.checkCode(smsCodes, depot, request.get("verificationCode"))) {
                    return BackendServer.fail("SMS_CODE_ERROR", "短信验证码错误");
                }
                from.addProperty(field, held - count);
                to.addProperty(field, (to.has(field) ? to.get(field).getAsInt() : 0) + count);
            }
            return BackendServer.ok(true);
        });
        server.route("/recharge/smsInfo", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("originalPrice", SMS_PRICE);
            info.addProperty("promotionPrice", SMS_PRICE);
            info.addProperty("minRechargeSmsCount", 10000);
            info.addProperty("activityEffective", 0);
            JsonArray items = new JsonArray();
            for (int tenThousands : new int[]{1, 2, 5}) {
                JsonObject item = new JsonObject();
                item.addProperty("itemCount", tenThousands * 10000);
                item.addProperty("itemSalePrice", SMS_PRICE.multiply(BigDecimal.valueOf(tenThousands * 10000L)));
                items.add(item);
            }
            info.add("smsItems", items);
            return BackendServer.ok(info);
        });
        server.route("/recharge/voiceInfo", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("goodsOriginalPrice", CALL_PRICE);
            info.addProperty("price", CALL_PRICE);
            JsonArray items = new JsonArray();
            for (int calls : new int[]{200, 500, 1000}) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsTotalQuantity", calls);
                item.addProperty("goodsTotalPrice", CALL_PRICE.multiply(BigDecimal.valueOf(calls)));
                items.add(item);
            }
            info.add("items", items);
            return BackendServer.ok(info);
        });
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        server.route("/recharge/walletInfo", request -> {
            String depot = request.get("depotCode");
            JsonObject account = WalletRoutes.income(accounts, depot);
            JsonObject info = new JsonObject();
            info.addProperty("surplusFund", account == null ? BigDecimal.ZERO : WalletRoutes.amount(account, "availableBalance"));
            operators.forEach((phone, operator) -> {
                if (String.valueOf(depot).equals(operator.user.get("depotCode").getAsString())) {
                    info.addProperty("adminMobile", phone);
                }
            });
            return BackendServer.ok(info);
        });
        server.route("/recharge/order", request -> {
            int count = number(request.get("count"), 0);
            if (request.get("depotCode") == null || count <= 0) {
                return BackendServer.fail("PARAM_ERROR", "充值数量不正确");
            }
            BigDecimal price = ("2".equals(request.get("type")) ? CALL_PRICE : SMS_PRICE).multiply(BigDecimal.valueOf(count));
            return BackendServer.ok("biz_content=" + count + "&total_amount=" + price.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    + "&out_trade_no=" + java.util.UUID.randomUUID());
        });
    }

    /**
     * A station's SMS bill, newest first: each SMS recharge of its records an entry of type 1 (its
     * notices and price), each SMS notice delivered one of type {@value #SMS_SPENT}, of the type asked (0 all), on the day asked (null all), made by the
     * refresh time (null now); each gift one of type {@value #SMS_GIVEN}.
     */
    private static List<JsonObject> bill(List<JsonObject> records, List<JsonObject> sent, List<JsonObject> gifts, String depot, int type, String day, String refreshDate) {
        List<JsonObject> bill = new ArrayList<>();
        for (JsonObject record : records) {
            if (String.valueOf(depot).equals(record.get("depotCode").getAsString()) && "通知".equals(record.get("chargeType").getAsString())) {
                JsonObject entry = new JsonObject();
                entry.addProperty("date", record.get("gmt_created").getAsString());
                entry.addProperty("money", record.get("total_price").getAsBigDecimal());
                entry.addProperty("smsCount", record.get("quantity").getAsInt());
                entry.addProperty("type", 1);
                bill.add(entry);
            }
        }
        for (JsonObject record : sent) {
            if (String.valueOf(depot).equals(PendingRoutes.text(record, "depotCode")) && record.get("sendType").getAsInt() == 1
                    && record.get("smsStatus").getAsInt() == 1) {
                JsonObject entry = new JsonObject();
                entry.addProperty("date", BackendServer.moment(record.get("gmtDate").getAsLong()));
                entry.addProperty("smsCount", record.get("payCount").getAsInt());
                entry.addProperty("type", SMS_SPENT);
                bill.add(entry);
            }
        }
        for (JsonObject gift : gifts) {
            if (String.valueOf(depot).equals(gift.get("depotCode").getAsString())) {
                JsonObject entry = gift.deepCopy();
                entry.remove("depotCode");
                bill.add(entry);
            }
        }
        bill.removeIf(entry -> {
            String created = entry.get("date").getAsString();
            return (type != 0 && type != entry.get("type").getAsInt()) || (day != null && !created.startsWith(day))
                    || (refreshDate != null && created.compareTo(refreshDate) > 0);
        });
        bill.sort(Comparator.comparing((JsonObject e) -> e.get("date").getAsString()).reversed());
        return bill;
    }

    /**
     * SMS notices given to a station (a red packet redeemed, an activity page's gift traded) join
     * its free SMS count, which the balance page shows and each notice sent takes from first; the
     * count after. The gift is an entry of the station's SMS bill.
     */
    static int give(BackendServer server, String depot, long count) {
        JsonObject gift = new JsonObject();
        gift.addProperty("depotCode", depot);
        gift.addProperty("date", BackendServer.moment(System.currentTimeMillis()));
        gift.addProperty("smsCount", count);
        gift.addProperty("type", SMS_GIVEN);
        server.<List<JsonObject>>getState(GIFTS, CopyOnWriteArrayList::new).add(gift);
        JsonObject balance = server.<Map<String, JsonObject>>getState(BALANCES, ConcurrentHashMap::new).computeIfAbsent(depot, k -> new JsonObject());
        synchronized (balance) {
            int free = (balance.has("freeSmsCount") ? balance.get("freeSmsCount").getAsInt() : 0) + (int) count;
            balance.addProperty("freeSmsCount", free);
            return free;
        }
    }

    static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
