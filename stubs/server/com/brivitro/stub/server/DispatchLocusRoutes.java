package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The dispatch track settings of a station (settings, the express company data push page's
 * second tab): one for each express company, unbound and not opened at first.
 * `setting/dispatchLocus/list` gives them; `setting/dispatchLocus/update` binds a setting to a site
 * and one of that site's salesmen, and sets its status (0 not opened, 1 dispatch and inbound, 2 arrival,
 * dispatch and inbound), which only a bound setting may open. The courier network's sites and their
 * salesmen are held here: `setting/dispatchLocus/sites` finds the sites whose name holds the text,
 * `setting/dispatchLocus/salesmen` gives a site's salesmen.
 */
final class DispatchLocusRoutes {

    private static final String[][] COMPANIES = {{"ZTO", "中通快递"}, {"YTO", "圆通速递"}, {"STO", "申通快递"}};

    /** Each site: its code, its name, then its salesmen's codes and names. */
    private static final String[][] SITES = {
            {"S021001", "上海青浦网点", "Z1001", "王小明", "Z1002", "李强"},
            {"S021002", "上海徐汇网点", "Z2001", "张伟"},
            {"S010001", "北京朝阳网点", "Z3001", "刘洋", "Z3002", "陈静"},
    };

    private DispatchLocusRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> stations = server.getState("dispatchLocus", ConcurrentHashMap::new);
        server.route("/setting/dispatchLocus/list", request -> BackendServer.ok(settingsOf(stations, request.get("depotCode"))));
        server.route("/setting/dispatchLocus/update", request -> {
            for (JsonObject setting : settingsOf(stations, request.get("depotCode"))) {
                if (!setting.get("expressCompanyCode").getAsString().equals(request.get("expressCompanyCode"))) {
                    continue;
                }
                String[] site = site(request.get("branchCode"));
                String staffCode = request.get("zztStaffCode");
                boolean bound = site != null && staffCode != null;
                if (staffCode != null && (site == null || staffName(site, staffCode) == null)) {
                    return BackendServer.fail("DL0002", "业务员不属于该网点");
                }
                int status = request.get("status") == null ? 0 : (int) Double.parseDouble(request.get("status"));
                if (status < 0 || status > 2) {
                    return BackendServer.fail("DL0003", "轨迹状态不正确");
                }
                if (status != 0 && !bound && setting.get("isBinding").getAsInt() != 1) {
                    return BackendServer.fail("DL0004", "请先绑定网点和业务员");
                }
                if (bound) {
                    setting.addProperty("branchCode", site[0]);
                    setting.addProperty("branchName", site[1]);
                    setting.addProperty("zztStaffCode", staffCode);
                    setting.addProperty("zztStaffName", staffName(site, staffCode));
                    setting.addProperty("isBinding", 1);
                }
                setting.addProperty("status", status);
                return BackendServer.ok(setting);
            }
            return BackendServer.fail("DL0001", "快递公司不存在");
        });
        server.route("/setting/dispatchLocus/sites", request -> {
            String name = String.valueOf(request.get("branchName"));
            JsonArray sites = new JsonArray();
            for (String[] site : SITES) {
                if (site[1].contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("branchCode", site[0]);
                    row.addProperty("branchName", site[1]);
                    sites.add(row);
                }
            }
            return BackendServer.ok(sites);
        });
        server.route("/setting/dispatchLocus/salesmen", request -> {
            String[] site = site(request.get("branchCode"));
            JsonArray salesmen = new JsonArray();
            for (int i = 2; site != null && i < site.length; i += 2) {
                JsonObject row = new JsonObject();
                row.addProperty("zztStaffCode", site[i]);
                row.addProperty("zztStaffName", site[i + 1]);
                salesmen.add(row);
            }
            return BackendServer.ok(salesmen);
        });
    }

    private static String[] site(String code) {
        for (String[] site : SITES) {
            if (site[0].equals(code)) {
                return site;
            }
        }
        return null;
    }

    private static String staffName(String[] site, String staffCode) {
        for (int i = 2; i < site.length; i += 2) {
            if (site[i].equals(staffCode)) {
                return site[i + 1];
            }
        }
        return null;
    }

    private static List<JsonObject> settingsOf(Map<String, List<JsonObject>> stations, String depotCode) {
        return stations.computeIfAbsent(String.valueOf(depotCode), k -> {
            List<JsonObject> settings = new ArrayList<>();
            for (String[] company : COMPANIES) {
                JsonObject setting = new JsonObject();
                setting.addProperty("depotCode", depotCode);
                setting.addProperty("expressCompanyCode", company[0]);
                setting.addProperty("expressCompanyName", company[1]);
                setting.addProperty("status", 0);
                setting.addProperty("isBinding", 0);
                settings.add(setting);
            }
            return Collections.synchronizedList(settings);
        });
    }
}
