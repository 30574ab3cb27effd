package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A station's accounts with other express companies for mailing (settings), kept per
 * station and company code: `mail/otherCompanyDetail` reads one (closed, status 2, with no account
 * until saved), `mail/saveOtherCompany` stores it once its account, password and site name are
 * given, its payment way is one of the three (1 to 3) and its status is on (1) or off (2);
 * `mail/otherCompanies` lists the companies, each with the station's saved status (off, 2, until
 * saved) and its account as the remark.
 */
final class OtherMailRoutes {

    /** The other express companies that a station may mail through. */
    private static final String[][] COMPANIES = {{"YTO", "圆通速递"}, {"STO", "申通快递"}, {"YUNDA", "韵达快递"}, {"JT", "极兔速递"}};

    private OtherMailRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, JsonObject> accounts = (Map<String, JsonObject>) server.state.computeIfAbsent("otherMailAccounts", k -> new ConcurrentHashMap<>());
        server.route("/mail/otherCompanyDetail", request -> {
            JsonObject account = accounts.get(request.get("depotCode") + "/" + request.get("companyCode"));
            if (account == null) {
                account = new JsonObject();
                account.addProperty("companyCode", request.get("companyCode"));
                account.addProperty("status", 2);
            }
            return BackendServer.ok(account);
        });
        server.route("/mail/otherCompanies", request -> {
            List<JsonObject> companies = new ArrayList<>();
            for (String[] company : COMPANIES) {
                JsonObject account = accounts.get(request.get("depotCode") + "/" + company[0]);
                JsonObject row = new JsonObject();
                row.addProperty("companyCode", company[0]);
                row.addProperty("companyName", company[1]);
                row.addProperty("status", account == null ? 2 : intOf(account.get("status").getAsString()));
                row.addProperty("remark", account == null ? "" : account.get("account").getAsString());
                companies.add(row);
            }
            return BackendServer.ok(companies);
        });
        server.route("/mail/saveOtherCompany", request -> {
            if (isBlank(request.get("account")) || isBlank(request.get("password")) || isBlank(request.get("siteName"))) {
                return BackendServer.fail("MAIL0001", "账号信息不完整");
            }
            int payType = intOf(request.get("payType"));
            int status = intOf(request.get("status"));
            if (payType < 1 || payType > 3 || (status != 1 && status != 2)) {
                return BackendServer.fail("MAIL0002", "付款方式或开通状态不正确");
            }
            accounts.put(request.get("depotCode") + "/" + request.get("companyCode"), request.body.deepCopy());
            return BackendServer.ok(true);
        });
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int intOf(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
