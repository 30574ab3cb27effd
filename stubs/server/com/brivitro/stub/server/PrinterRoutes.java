package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The printer settings paths: the printers bound to the store (state printers: objects
 * with deviceNickname, macAddress, snCode, version; none at first), a bound printer by its serial
 * number, and a device's user guide by its code (state guides: code, name, resource; the Bluetooth
 * printer's guide seeded).
 */
final class PrinterRoutes {

    private PrinterRoutes() {
    }

    static void register(BackendServer server) {
        List<JsonObject> printers = server.getState("printers", CopyOnWriteArrayList::new);
        Map<String, JsonObject> guides = server.getState("guides", PrinterRoutes::seedGuides);
        server.route("/printer/list", request -> BackendServer.ok(printers));
        server.route("/printer/deviceInfo", request -> {
            String sn = request.get("snCode");
            for (JsonObject printer : printers) {
                if (printer.get("snCode").getAsString().equals(sn)) {
                    return BackendServer.ok(printer);
                }
            }
            return BackendServer.ok(null);
        });
        server.route("/config/guide", request -> {
            JsonObject guide = guides.get(request.get("code"));
            return guide == null ? BackendServer.fail("404", "未找到使用说明") : BackendServer.ok(guide);
        });
    }

    private static Map<String, JsonObject> seedGuides() {
        Map<String, JsonObject> guides = new ConcurrentHashMap<>();
        JsonObject guide = new JsonObject();
        guide.addProperty("code", "iotBluePrinterGuide");
        guide.addProperty("name", "蓝牙打印机使用说明");
        guide.addProperty("resource", "h5/guide/printer.html");
        guides.put("iotBluePrinterGuide", guide);
        return guides;
    }
}
