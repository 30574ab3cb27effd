package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The express companies that take a station's data pushes (settings), per station: each
 * of the platform's companies starts unapplied (examineStatus -3) with its push off.
 * `setting/exCompany/list` gives a page of them; `setting/exCompany/switchPush` opens a company's
 * push (an unapplied or refused one is applied for, status 0, until approved) or closes it (one
 * under review cannot be closed), and answers the company as it now stands.
 */
final class ExCompanyRoutes {

    private static final String[][] COMPANIES = {
            {"YTO", "圆通速递"}, {"STO", "申通快递"}, {"YUNDA", "韵达快递"}, {"JT", "极兔速递"}, {"EMS", "中国邮政"},
    };

    private static final String RULE = "开启后，驿站每日的入库数据将推送给该快递公司，用于轨迹展示";

    private ExCompanyRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, List<JsonObject>> stations = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("exCompanies", k -> new ConcurrentHashMap<>());
        server.route("/setting/exCompany/list", request ->
                BackendServer.ok(BackendServer.page(companiesOf(stations, request.get("depotCode")), row -> true, request)));
        server.route("/setting/exCompany/switchPush", request -> {
            for (JsonObject company : companiesOf(stations, request.get("depotCode"))) {
                if (company.get("id").getAsLong() != (long) Double.parseDouble(request.get("id"))) {
                    continue;
                }
                int examine = company.get("examineStatus").getAsInt();
                boolean open = "1".equals(request.get("status")) || "1.0".equals(request.get("status"));
                if (!open && examine == 0) {
                    return BackendServer.fail("EXC0002", "审核中不可关闭");
                }
                if (open && examine != 1) {
                    company.addProperty("examineStatus", 0);
                    company.remove("reason");
                }
                company.addProperty("isOpenPush", open ? 1 : 0);
                return BackendServer.ok(company);
            }
            return BackendServer.fail("EXC0001", "快递公司不存在");
        });
    }

    private static List<JsonObject> companiesOf(Map<String, List<JsonObject>> stations, String depotCode) {
        return stations.computeIfAbsent(String.valueOf(depotCode), k -> {
            List<JsonObject> companies = new ArrayList<>();
            for (int i = 0; i < COMPANIES.length; i++) {
                JsonObject company = new JsonObject();
                company.addProperty("id", i + 1);
                company.addProperty("companyCode", COMPANIES[i][0]);
                company.addProperty("companyName", COMPANIES[i][1]);
                company.addProperty("examineStatus", -3);
                company.addProperty("isOpenPush", 0);
                company.addProperty("title", "推送规则");
                company.addProperty("content", RULE);
                companies.add(company);
            }
            return java.util.Collections.synchronizedList(companies);
        });
    }
}
