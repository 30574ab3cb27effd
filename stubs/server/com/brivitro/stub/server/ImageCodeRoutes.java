package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The image code paths: an image code is four digits drawn as a PNG, kept under
 * a secret key; a code typed against its key is checked once, and when it matches an SMS code is
 * sent for the station (kept in memory, as RegistRoutes keeps its codes).
 */
final class ImageCodeRoutes {

    /** The image codes handed out: secret key to the four digits. */
    static final String IMAGE_CODES = "imageCodes";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The lit segments of each digit, in the order a b c d e f g of a seven-segment figure. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    private ImageCodeRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, String> codes = RegistRoutes.map(server, IMAGE_CODES);
        server.route("/account/imageCode", request -> {
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            String key = UUID.randomUUID().toString();
            codes.put(key, code);
            JsonObject result = new JsonObject();
            result.addProperty("imageCode", "data:image/png;base64," + Base64.getEncoder().encodeToString(draw(code)));
            result.addProperty("secretKey", key);
            return BackendServer.ok(result);
        });
        server.route("/account/verifyImageCode", request -> {
            String key = request.get("secretKey");
            String expected = key == null ? null : codes.remove(key);
            if (expected == null || !expected.equals(request.get("imageCode"))) {
                return BackendServer.fail("IMAGE_CODE_ERROR", "图形验证码错误");
            }
            String depotCode = request.get("depotCode");
            RegistRoutes.sendCode(RegistRoutes.map(server, RegistRoutes.SMS_CODES), depotCode == null ? "" : depotCode);
            return BackendServer.ok(true);
        });
    }

    /** The digits drawn as seven-segment figures, dark on light. */
    static byte[] draw(String code) {
        int w = 20;
        int h = 36;
        BufferedImage image = new BufferedImage(code.length() * (w + 8) + 8, h + 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F3A5F));
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + i * (w + 8);
            int y = 4;
            String lit = SEGMENTS[code.charAt(i) - '0'];
            int t = 4;
            int half = h / 2;
            if (lit.indexOf('a') >= 0) g.fillRect(x, y, w, t);
            if (lit.indexOf('b') >= 0) g.fillRect(x + w - t, y, t, half);
            if (lit.indexOf('c') >= 0) g.fillRect(x + w - t, y + half, t, half);
            if (lit.indexOf('d') >= 0) g.fillRect(x, y + h - t, w, t);
            if (lit.indexOf('e') >= 0) g.fillRect(x, y + half, t, half);
            if (lit.indexOf('f') >= 0) g.fillRect(x, y, t, half);
            if (lit.indexOf('g') >= 0) g.fillRect(x, y + half - t / 2, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
