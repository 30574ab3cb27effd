package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A station's own pickup-code print templates (part 04, settings), kept per station in the state
 * `printTemplates` (which no other path fills yet): `setting/printTemplates` lists them and
 * `setting/deletePrintTemplate` deletes one of them by its id, refusing an id the station does not hold.
 */
final class PrintTemplateRoutes {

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
    }
}
