package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The help centre paths: its modules (state helpModules: objects with moduleName and
 * titles, each question an object with id and title; a few seeded), read whole, and the questions
 * whose titles hold a keyword, with their count (no result when none does).
 */
final class HelpRoutes {

    static final String MODULES = "helpModules";

    private HelpRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> modules = server.getState(MODULES, HelpRoutes::seed);
        server.route("/help/list", request -> {
            JsonArray result = new JsonArray();
            modules.forEach(result::add);
            return BackendServer.ok(result);
        });
        server.route("/help/search", request -> {
            String keyword = request.get("keyword");
            JsonArray found = new JsonArray();
            for (JsonObject module : modules) {
                for (JsonElement question : module.getAsJsonArray("titles")) {
                    if (keyword != null && !keyword.isEmpty()
                            && question.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                        found.add(question);
                    }
                }
            }
            if (found.size() == 0) {
                return BackendServer.ok(null);
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", found.size());
            result.add("titles", found);
            return BackendServer.ok(result);
        });
    }

    private static List<JsonObject> seed() {
        List<JsonObject> modules = new CopyOnWriteArrayList<>();
        String[][] seeded = {
                {"入库", "如何入库包裹", "取件码规则怎么设置"},
                {"出库", "如何出库包裹", "批量出库怎么操作"},
                {"短信", "短信发送失败怎么办", "如何充值短信"},
        };
        int id = 1;
        for (String[] entry : seeded) {
            JsonObject module = new JsonObject();
            module.addProperty("moduleName", entry[0]);
            JsonArray titles = new JsonArray();
            for (int i = 1; i < entry.length; i++) {
                JsonObject question = new JsonObject();
                question.addProperty("id", String.valueOf(id++));
                question.addProperty("title", entry[i]);
                titles.add(question);
            }
            module.add("titles", titles);
            modules.add(module);
        }
        return modules;
    }
}
