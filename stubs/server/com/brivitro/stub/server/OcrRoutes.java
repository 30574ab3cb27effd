package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The OCR pictures kept on inbound (UploadOcrService): a station's upload settings
 * (ocr/picConfig; state ocrPicConfigs, depotCode to an object with the fields of the app's
 * OCRPicConfigResult; a station with none uploads with no pause) and a picture bound to its bill
 * (ocr/picUpload; state ocrPictures, "depotCode/billCode" to the request), refused for a picture
 * that the file storage does not hold. No path is named in the code, so the use cases and these
 * routes share them.
 */
final class OcrRoutes {

    private OcrRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, JsonObject> configs = server.getState("ocrPicConfigs", ConcurrentHashMap::new);
        Map<String, JsonObject> pictures = server.getState("ocrPictures", ConcurrentHashMap::new);
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        server.route("/ocr/picConfig", request -> {
            JsonObject config = configs.get(String.valueOf(request.get("depotCode")));
            if (config == null) {
                config = new JsonObject();
                config.addProperty("pushInterval", "0");
            }
            return BackendServer.ok(config);
        });
        server.route("/ocr/picUpload", request -> {
            String bill = request.get("billCode");
            String picture = request.get("billScanPic");
            if (bill == null || bill.isEmpty()) {
                return BackendServer.fail("OCR0001", "运单号缺失");
            }
            if (picture == null || !files.containsKey(picture)) {
                return BackendServer.fail("OCR0002", "图片不存在");
            }
            pictures.put(request.get("depotCode") + "/" + bill, request.body);
            return BackendServer.ok(bill);
        });
    }
}
