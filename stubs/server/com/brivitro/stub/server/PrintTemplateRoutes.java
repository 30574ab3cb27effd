package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A station's own pickup-code print templates (settings), kept per station in the state
 * `printTemplates`: `setting/printTemplates` lists them and
 * `setting/deletePrintTemplate` deletes one of them by its id, refusing an id the station does not hold;
 * `setting/printTemplate` gives one by its id and `setting/savePrintTemplate` adds one (giving it an id)
 * or, with an id, replaces that one.
 */
final class PrintTemplateRoutes {

    private static final AtomicLong ids = new AtomicLong();

    private PrintTemplateRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, List<JsonObject>> stations = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("printTemplates", k -> new ConcurrentHashMap<>());
        server.route("/setting/printTemplates", request ->
                BackendServer.ok(stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>())));
        server.route("/setting/deletePrintTemplate", request -> {
            List<JsonObject> templates = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            boolean deleted = templates.removeIf(template -> template.get("id").getAsString().equals(request.get("id")));
            return deleted ? BackendServer.ok(true) : BackendServer.fail("PRT0001", "模板不存在");
        });
        server.route("/setting/printTemplate", request -> {
            List<JsonObject> templates = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            return templates.stream().filter(template -> template.get("id").getAsString().equals(request.get("id"))).findFirst()
                    .map(BackendServer::ok).orElseGet(() -> BackendServer.fail("PRT0001", "模板不存在"));
        });
        server.route("/setting/savePrintTemplate", request -> {
            List<JsonObject> templates = stations.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>());
            JsonObject template = request.body.deepCopy();
            String id = request.get("id");
            if (id == null) {
                template.addProperty("id", "PT" + ids.incrementAndGet());
                templates.add(template);
                return BackendServer.ok(template);
            }
            for (int i = 0; i < templates.size(); i++) {
                if (templates.get(i).get("id").getAsString().equals(id)) {
                    templates.set(i, template);
                    return BackendServer.ok(template);
                }
            }
            return BackendServer.fail("PRT0001", "模板不存在");
        });
    }
}
