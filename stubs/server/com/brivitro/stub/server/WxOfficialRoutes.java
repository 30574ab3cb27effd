/*
 * Answers a station's QR code request: the mini-program type draws a new code on each call, while
 * the fans code kept in "wxFansCodes" is redrawn only when absent, refreshed or past its seven-day
 * expiry; each is a 240-pixel PNG data URL.
 */
package com.brivitro.stub.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's official-account codes (the mine tab's official accounts page): a
 * station's fans code (valid seven days; state "wxFansCodes" keeps each station's until it runs
 * out or a refresh makes a new one) and its mini-program code, each a QR code drawn as a PNG
 * (a data URL) of the link that it stands for.
 */
final class WxOfficialRoutes {

    private WxOfficialRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, JsonObject> fansCodes = (Map<String, JsonObject>) server.state.computeIfAbsent("wxFansCodes", k -> new ConcurrentHashMap<>());

        server.route("/account/wxOfficial/qrCode", request -> {
            String depotCode = request.get("depotCode");
            if (depotCode == null || depotCode.isEmpty()) {
                return BackendServer.fail("NO_STATION", "未登录");
            }
            JsonObject result = new JsonObject();
            if ("shop_small_program".equals(request.get("qrType"))) {
                result.addProperty("miniProgramUrl", draw("https://mp.station.example/pickup?depot=" + depotCode));
                return BackendServer.ok(result);
            }
            JsonObject fans = fansCodes.get(depotCode);
            LocalDateTime now = LocalDateTime.now();
            if (fans == null || "true".equals(request.get("refresh"))
                    || LocalDateTime.parse(fans.get("expiryTime").getAsString(), BackendServer.MOMENT).isBefore(now)) {
                String link = "https://fans.station.example/follow?depot=" + depotCode + "&at=" + System.nanoTime();
                fans = new JsonObject();
                fans.addProperty("qrcodeUrl", draw(link));
                fans.addProperty("content", link);
                fans.addProperty("expiryTime", now.plusDays(7).format(BackendServer.MOMENT));
                fansCodes.put(depotCode, fans);
            }
            return BackendServer.ok(fans);
        });
    }

    static String draw(String link) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
