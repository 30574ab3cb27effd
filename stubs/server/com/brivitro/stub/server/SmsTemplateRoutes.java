package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SMS templates (settings), per station and type (1 SMS_TEMPLATE, 2 URGED_TEMPLATE, 3
 * REPLACE_SMS_TEMPLATE, 4 REPLACE_URGED_TEMPLATE): the platform's system templates (two a type, ids
 * type * 100 + 1 and + 2), the station's own ones, and the one in use (the type's first system
 * template until another is applied). Applying puts a template of the type in use (a pick-up
 * reminder one is also the station's default urge template, state "urgeTemplates"); deleting removes
 * an own template (a system one is refused), and the first system template is in use again when the
 * deleted one was. `setting/saveSmsTemplate` stores an own template of a type (new, or the one of
 * the id given changed), refusing an empty one and (code 421) one with a placeholder that the
 * platform does not fill.
 */
final class SmsTemplateRoutes {

    static final String[] TYPES = {"SMS_TEMPLATE", "URGED_TEMPLATE", "REPLACE_SMS_TEMPLATE", "REPLACE_URGED_TEMPLATE"};

    private static final String[][] SYSTEM = {
            {"您的{快递公司}包裹已到{驿站名称}，凭取件码{取件码}到{驿站地址}领取，电话{联系电话}",
                    "【{驿站名称}】取件码{取件码}，运单尾号{运单尾号}，请尽快领取"},
            {"您的包裹已在{驿站名称}存放{滞留天数}天，请凭取件码{取件码}尽快领取",
                    "【{驿站名称}】运单尾号{运单尾号}的包裹已滞留{滞留天数}天，取件码{取件码}"},
            {"代收包裹已到{驿站名称}，取件码{取件码}，地址{驿站地址}",
                    "【{驿站名称}】代收包裹取件码{取件码}"},
            {"代收包裹已在{驿站名称}存放{滞留天数}天，取件码{取件码}",
                    "【{驿站名称}】代收包裹滞留{滞留天数}天，取件码{取件码}"},
    };

    /** The placeholders that a template may hold. */
    static final List<String> PLACEHOLDERS = java.util.Arrays.asList("快递公司", "驿站名称", "取件码", "驿站地址", "联系电话", "运单尾号", "滞留天数");

    /** A station's own templates and the id in use, by type. */
    static final class Station {
        final Map<Integer, List<JsonObject>> own = new ConcurrentHashMap<>();
        final Map<Integer, Long> inUse = new ConcurrentHashMap<>();
    }

    private SmsTemplateRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, Station> stations = (Map<String, Station>) server.state.computeIfAbsent("smsTemplates", k -> new ConcurrentHashMap<>());
        Map<String, String> urgeTemplates = server.getState("urgeTemplates", ConcurrentHashMap::new);
        server.route("/setting/smsTemplates", request -> {
            int type = typeOf(request.get("type"));
            if (type == 0) {
                return BackendServer.fail("SMS0001", "模板类型不正确");
            }
            Station station = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new Station());
            long inUse = station.inUse.getOrDefault(type, type * 100L + 1);
            JsonObject result = new JsonObject();
            JsonArray system = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject template = template(type * 100L + 1 + i, SYSTEM[type - 1][i], true, inUse);
                system.add(template);
                if (template.get("isDefault").getAsInt() == 1) {
                    result.add("defaultTemplate", template);
                }
            }
            JsonArray own = new JsonArray();
            for (JsonObject template : station.own.getOrDefault(type, new ArrayList<>())) {
                JsonObject copy = template(template.get("id").getAsLong(), template.get("body").getAsString(), false, inUse);
                own.add(copy);
                if (copy.get("isDefault").getAsInt() == 1) {
                    result.add("defaultTemplate", copy);
                }
            }
            result.add("sysTemplate", system);
            result.add("customTemplate", own);
            return BackendServer.ok(result);
        });
        server.route("/setting/applySmsTemplate", request -> {
            int type = java.util.Arrays.asList(TYPES).indexOf(String.valueOf(request.get("typeName"))) + 1;
            long id = longOf(request.get("id"));
            Station station = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new Station());
            if (type == 0 || !(id / 100 == type && id % 100 >= 1 && id % 100 <= 2 || ownOf(station, type, id) != null)) {
                return BackendServer.fail("SMS0002", "模板不存在");
            }
            station.inUse.put(type, id);
            if (type == 2) {
                // the urge page's default template (WaybillProcessRoutes' wb/urge/template)
                JsonObject own = ownOf(station, type, id);
                urgeTemplates.put(String.valueOf(request.get("depotCode")), own != null ? own.get("body").getAsString() : SYSTEM[1][(int) (id % 100) - 1]);
            }
            return BackendServer.ok(true);
        });
        server.route("/setting/saveSmsTemplate", request -> {
            int type = java.util.Arrays.asList(TYPES).indexOf(String.valueOf(request.get("typeName"))) + 1;
            String body = request.get("body");
            if (type == 0 || body == null || body.trim().isEmpty()) {
                return BackendServer.fail("SMS0004", "模板内容不能为空");
            }
            java.util.regex.Matcher holders = java.util.regex.Pattern.compile("\\{(.*?)\\}").matcher(body);
            while (holders.find()) {
                if (!PLACEHOLDERS.contains(holders.group(1))) {
                    return BackendServer.fail("421", "模板含有不支持的占位符" + holders.group());
                }
            }
            Station station = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new Station());
            List<JsonObject> own = station.own.computeIfAbsent(type, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
            JsonObject template = request.get("id") == null ? null : ownOf(station, type, longOf(request.get("id")));
            if (template == null) {
                template = new JsonObject();
                template.addProperty("id", type * 100L + 10 + nextNumber(own));
                own.add(template);
            }
            template.addProperty("body", body);
            return BackendServer.ok(template.get("id").getAsLong());
        });
        server.route("/setting/deleteSmsTemplate", request -> {
            long id = longOf(request.get("id"));
            Station station = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new Station());
            for (int type = 1; type <= TYPES.length; type++) {
                JsonObject template = ownOf(station, type, id);
                if (template != null) {
                    station.own.get(type).remove(template);
                    station.inUse.remove(type, id);
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.fail("SMS0003", "系统模板不能删除");
        });
    }

    /** The next own template's number under its type (its id is type * 100 + 10 + the number). */
    private static long nextNumber(List<JsonObject> own) {
        long next = 0;
        for (JsonObject template : own) {
            next = Math.max(next, template.get("id").getAsLong() % 100 - 9);
        }
        return next;
    }

    private static JsonObject template(long id, String body, boolean system, long inUse) {
        JsonObject template = new JsonObject();
        template.addProperty("id", id);
        template.addProperty("body", body);
        template.addProperty("systemTemplate", system);
        template.addProperty("isApprove", 1);
        template.addProperty("isDefault", id == inUse ? 1 : 0);
        return template;
    }

    private static JsonObject ownOf(Station station, int type, long id) {
        for (JsonObject template : station.own.getOrDefault(type, new ArrayList<>())) {
            if (template.get("id").getAsLong() == id) {
                return template;
            }
        }
        return null;
    }

    private static int typeOf(String value) {
        long type = longOf(value);
        return type >= 1 && type <= TYPES.length ? (int) type : 0;
    }

    private static long longOf(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
