package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings: the features rolled out to some stations only (gray keys; the stand-in rolls
 * out "signNotLevel"), and each station's settings, kept per station code: the urge time in hours
 * (24 until set; 4 to 48), the cloud call status (0 to 3; 0 until set), the pick-up code mode
 * (0 to 8) and its lading switch, the SMS and manual-send switches, and the phone recognition
 * switches ("OCR", "LOCAL"; "0" until set), the function switches (recognising the express company,
 * keeping the waybill's picture on inbound and quick inbound; off until set), the mailing setting (closed until opened; its code
 * is "MAIL" and the station code). What a save stores, the next load reads.
 */
final class SettingRoutes {

    static final String GRAY_KEYS = "grayKeys";

    /** The function switches (FunctionSwitchViewModel: no path in the code names them, so the two share these). */
    static final java.util.List<String> FUNCTION_SWITCHES = java.util.Arrays.asList("discernEc", "savePic", "quickSavePic");

    private SettingRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Set<String> grayKeys = (Set<String>) server.state.computeIfAbsent(GRAY_KEYS, k -> ConcurrentHashMap.newKeySet());
        grayKeys.add("signNotLevel");
        Map<String, JsonObject> stations = (Map<String, JsonObject>) server.state.computeIfAbsent("stationSettings", k -> new ConcurrentHashMap<>());

        registerMail(server, stations);
        registerAbout(server);
        server.route("/setting/grayCheck", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("isGray", grayKeys.contains(String.valueOf(request.get("grayKey"))));
            return BackendServer.ok(result);
        });
        server.route("/setting/urgeTime", request -> BackendServer.ok(settings(stations, request).get("urgeHours").getAsInt()));
        server.route("/setting/saveUrgeTime", request -> {
            int hours = intOf(request.get("hours"), -1);
            if (hours < 4 || hours > 48) {
                return BackendServer.fail("SET0001", "催取时间须在4到48小时之间");
            }
            settings(stations, request).addProperty("urgeHours", hours);
            return BackendServer.ok(true);
        });
        server.route("/inbound/cloudCallStatus", request -> {
            JsonObject status = new JsonObject();
            status.addProperty("depotCode", request.get("depotCode"));
            status.addProperty("status", settings(stations, request).get("cloudCallStatus").getAsInt());
            return BackendServer.ok(status);
        });
        server.route("/setting/saveCloudCallStatus", request -> {
            int status = intOf(request.get("status"), -1);
            if (status < 0 || status > 3) {
                return BackendServer.fail("SET0002", "云呼状态不正确");
            }
            settings(stations, request).addProperty("cloudCallStatus", status);
            return BackendServer.ok(true);
        });
        server.route("/setting/ladingCodeMode", request -> {
            JsonObject settings = settings(stations, request);
            JsonObject result = new JsonObject();
            result.add("mode", settings.get("ladingCodeMode"));
            result.add("ladingSwitch", settings.get("ladingSwitch"));
            return BackendServer.ok(result);
        });
        server.route("/setting/saveLadingCodeMode", request -> {
            int mode = intOf(request.get("mode"), -1);
            if (mode < 0 || mode > 8) {
                return BackendServer.fail("SET0003", "取件码模式不正确");
            }
            JsonObject settings = settings(stations, request);
            settings.addProperty("ladingCodeMode", mode);
            if (mode == 0 || mode == 8) {
                settings.addProperty("ladingSwitch", 0);
            }
            return BackendServer.ok(true);
        });
        server.route("/setting/saveLadingSwitch", request -> {
            JsonObject settings = settings(stations, request);
            int mode = settings.get("ladingCodeMode").getAsInt();
            if ((mode == 4 || mode == 8) && intOf(request.get("ladingSwitch"), 0) == 1) {
                return BackendServer.fail("SET0004", "当前取件码模式下不能修改取件码开关");
            }
            settings.addProperty("ladingSwitch", intOf(request.get("ladingSwitch"), 0) == 1 ? 1 : 0);
            return BackendServer.ok(true);
        });
        server.route("/setting/smsSwitch", request -> BackendServer.ok(settings(stations, request).get("smsSwitch").getAsBoolean()));
        server.route("/setting/saveSmsSwitch", request -> {
            settings(stations, request).addProperty("smsSwitch", Boolean.parseBoolean(request.get("open")));
            return BackendServer.ok(true);
        });
        server.route("/setting/manualSend", request -> BackendServer.ok(settings(stations, request).get("manualSend").getAsBoolean()));
        server.route("/setting/saveManualSend", request -> {
            settings(stations, request).addProperty("manualSend", Boolean.parseBoolean(request.get("open")));
            return BackendServer.ok(true);
        });
        server.route("/setting/functionSwitch", request -> {
            JsonObject settings = settings(stations, request);
            String type = request.get("type");
            return FUNCTION_SWITCHES.contains(type) ? BackendServer.ok(settings.get(type).getAsBoolean())
                    : BackendServer.fail("SET0006", "功能开关不存在");
        });
        server.route("/setting/saveFunctionSwitch", request -> {
            String type = request.get("type");
            if (!FUNCTION_SWITCHES.contains(type)) {
                return BackendServer.fail("SET0006", "功能开关不存在");
            }
            settings(stations, request).addProperty(type, Boolean.parseBoolean(request.get("open")));
            return BackendServer.ok(true);
        });
        server.route("/setting/ocrLocalSwitches", request -> {
            JsonObject settings = settings(stations, request);
            JsonArray switches = new JsonArray();
            for (String typeCode : new String[]{"OCR", "LOCAL"}) {
                JsonObject item = new JsonObject();
                item.addProperty("depotCode", request.get("depotCode"));
                item.addProperty("typeCode", typeCode);
                item.addProperty("typeValue", settings.get(typeCode).getAsString());
                switches.add(item);
            }
            return BackendServer.ok(switches);
        });
        server.route("/setting/saveOcrLocalSwitch", request -> {
            String typeCode = request.get("typeCode");
            if (!"OCR".equals(typeCode) && !"LOCAL".equals(typeCode)) {
                return BackendServer.fail("SET0005", "开关类型不正确");
            }
            settings(stations, request).addProperty(typeCode, "1".equals(request.get("typeValue")) ? "1" : "0");
            return BackendServer.ok(true);
        });
    }

    /**
     * The station's mailing setting: whether it takes parcels to send, and its code for senders;
     * the couriers that applied to take its parcels (state "mailCouriers", by station code; "404"
     * for none) and the express company's site that it mails through (state "mailSites"; the
     * seeded station D0001 is bound to one, another has none: "404").
     */
    @SuppressWarnings("unchecked")
    private static void registerMail(BackendServer server, Map<String, JsonObject> stations) {
        server.route("/mail/sendSetting", request -> {
            JsonObject settings = settings(stations, request);
            JsonObject result = new JsonObject();
            result.addProperty("id", settings.get("mailSettingId").getAsInt());
            result.addProperty("isOpen", settings.get("mailOpen").getAsInt());
            result.addProperty("bindStatus", 1);
            result.addProperty("uniqueCode", settings.get("mailCode").getAsString());
            return BackendServer.ok(result);
        });
        server.route("/mail/updateSendSetting", request -> {
            JsonObject settings = settings(stations, request);
            if (intOf(request.get("id"), -1) != settings.get("mailSettingId").getAsInt()) {
                return BackendServer.fail("MAIL0001", "寄件设置不存在，请刷新后重试");
            }
            settings.addProperty("mailOpen", intOf(request.get("isOpen"), 0) == 1 ? 1 : 0);
            return BackendServer.ok(true);
        });
        Map<String, List<JsonObject>> couriers = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("mailCouriers", k -> new ConcurrentHashMap<>());
        server.route("/mail/couriers", request -> {
            List<JsonObject> list = couriers.get(String.valueOf(request.get("depotCode")));
            if (list == null || list.isEmpty()) {
                return BackendServer.fail("404", "暂无快递员");
            }
            return BackendServer.ok(list);
        });
        Map<String, JsonObject> sites = (Map<String, JsonObject>) server.state.computeIfAbsent("mailSites", k -> new ConcurrentHashMap<>());
        JsonObject site = new JsonObject();
        site.addProperty("siteCode", "S1001");
        site.addProperty("siteName", "中心网点");
        site.addProperty("siteMobile", "13800000001");
        site.addProperty("auditStatus", 4);
        site.addProperty("accountBalance", 0);
        sites.putIfAbsent("D0001", site);
        server.route("/mail/site", request -> {
            JsonObject bound = sites.get(String.valueOf(request.get("depotCode")));
            return bound == null ? BackendServer.fail("404", "暂无对应网点信息") : BackendServer.ok(bound);
        });
    }

    /**
     * The about-us page: the station's own phones (its operators') as its contacts, the platform's
     * service lines (state "serviceLines", one seeded) as the platform's; and the app's
     * latest release, the one that "appRelease" holds once a release is published (until then the
     * version that asks is the latest).
     */
    @SuppressWarnings("unchecked")
    private static void registerAbout(BackendServer server) {
        JsonArray serviceLines = server.getState("serviceLines", SettingRoutes::seededServiceLines);
        server.route("/setting/aboutUs", request -> {
            Map<String, AccountRoutes.Operator> operators = (Map<String, AccountRoutes.Operator>) server.state.get("operators");
            JsonArray shopMobiles = new JsonArray();
            for (AccountRoutes.Operator operator : operators.values()) {
                if (String.valueOf(request.get("depotCode")).equals(operator.user.get("depotCode").getAsString())) {
                    JsonObject mobile = new JsonObject();
                    mobile.add("name", operator.user.get("name"));
                    mobile.add("value", operator.user.get("mobile"));
                    shopMobiles.add(mobile);
                }
            }
            JsonObject result = new JsonObject();
            result.add("shopMobileInfo", shopMobiles);
            result.add("mobileInfo", serviceLines);
            result.add("downloadInfo", new JsonArray());
            return BackendServer.ok(result);
        });
        server.route("/version/app/query", request -> {
            JsonObject release = (JsonObject) server.state.get("appRelease");
            if (release == null) {
                release = new JsonObject();
                release.addProperty("version", request.get("version"));
                release.addProperty("forceUpdate", false);
            }
            return BackendServer.ok(release);
        });
    }

    /** The platform's service line that the stand-in holds from its start. */
    private static JsonArray seededServiceLines() {
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("name", "客服热线");
        line.addProperty("value", "400-800-0000");
        lines.add(line);
        return lines;
    }

    /** The settings of the request's station, made with their defaults on first use. */
    private static JsonObject settings(Map<String, JsonObject> stations, BackendServer.Request request) {
        return settings(stations, String.valueOf(request.get("depotCode")));
    }

    /** The settings of a station (its profile carries the lading switch, AccountRoutes). */
    static JsonObject settings(Map<String, JsonObject> stations, String depotCode) {
        return stations.computeIfAbsent(depotCode, k -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("urgeHours", 24);
            settings.addProperty("cloudCallStatus", 0);
            settings.addProperty("ladingCodeMode", 0);
            settings.addProperty("ladingSwitch", 0);
            settings.addProperty("smsSwitch", true);
            settings.addProperty("manualSend", false);
            settings.addProperty("OCR", "0");
            settings.addProperty("LOCAL", "0");
            for (String type : FUNCTION_SWITCHES) {
                settings.addProperty(type, false);
            }
            settings.addProperty("mailSettingId", stations.size() + 1);
            settings.addProperty("mailOpen", 0);
            settings.addProperty("mailCode", "MAIL" + k);
            return settings;
        });
    }

    private static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
