package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's registration and password paths, on the operators and SMS codes
 * that the login paths keep (AccountRoutes): an SMS code sent to a phone (kept in memory, where a
 * test reads it, instead of an SMS), a new station registered with it, an operator's password
 * reset with it, and an operator's phone changed with a code sent to the new one. What these
 * paths store, the login reads. It also holds the areas (provinces to streets) a station may
 * stand in.
 */
final class RegistRoutes {
    /** The codes sent: phone to the last code (the login's codes). */
    static final String SMS_CODES = "codes";

    private static final SecureRandom RANDOM = new SecureRandom();

    private RegistRoutes() {
    }

    static Map<String, String> map(BackendServer server, String key) {
        return server.getState(key, ConcurrentHashMap::new);
    }

    static void register(BackendServer server) {
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        Map<String, String> codes = map(server, SMS_CODES);

        server.route("/account/sendSmsCode", request -> {
            String mobile = request.get("mobile");
            if (mobile == null || !mobile.matches("^1[0-9]{10}$")) {
                return BackendServer.fail("PARAM_ERROR", "手机号码格式不正确");
            }
            boolean known = operators.containsKey(mobile);
            if ("resetPassword".equals(request.get("scene")) && !known) {
                return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
            }
            if ("regist".equals(request.get("scene")) && known) {
                return BackendServer.fail("USER_EXIST", "该手机号已注册");
            }
            sendCode(codes, mobile);
            return BackendServer.ok(true);
        });
        server.route("/account/resetPassword", request -> {
            String mobile = String.valueOf(request.get("mobile"));
            AccountRoutes.Operator operator = operators.get(mobile);
            if (operator == null) {
                return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
            }
            if (!checkCode(codes, mobile, request.get("smsCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            operators.put(mobile, new AccountRoutes.Operator(request.get("newPassword"), operator.user));
            return BackendServer.ok(true);
        });
        // the areas a station may stand in: provinces with their cities and districts, and streets
        JsonArray provinces = JsonParser.parseString("[{\"text\":\"浙江省\",\"value\":33,\"children\":["
                + "{\"text\":\"杭州市\",\"value\":3301,\"children\":[{\"text\":\"西湖区\",\"value\":330106},"
                + "{\"text\":\"余杭区\",\"value\":330110}]}]},"
                + "{\"text\":\"上海市\",\"value\":31,\"children\":[{\"text\":\"上海市\",\"value\":3101,"
                + "\"children\":[{\"text\":\"青浦区\",\"value\":310118}]}]}]").getAsJsonArray();
        Map<String, JsonArray> streets = new ConcurrentHashMap<>();
        streets.put("330106", JsonParser.parseString("[{\"text\":\"文新街道\",\"value\":330106001},"
                + "{\"text\":\"翠苑街道\",\"value\":330106002}]").getAsJsonArray());
        streets.put("310118", JsonParser.parseString("[{\"text\":\"华新镇\",\"value\":310118101}]").getAsJsonArray());
        server.route("/area/provinces", request -> BackendServer.ok(provinces));
        server.route("/area/streets", request -> BackendServer.ok(
                streets.getOrDefault(String.valueOf(request.get("distId")), new JsonArray())));
        // a phone change: first the code sent to the operator's own phone gives a ticket, then the
        // ticket and the code sent to the new phone move the operator (and its logins) to the new phone
        Map<String, String> tickets = map(server, "modifyPhoneTickets");
        Map<String, String> tokens = map(server, "tokens");
        server.route("/account/modifyPhone", request -> {
            String mobile = String.valueOf(request.get("mobile"));
            String newMobile = String.valueOf(request.get("newMobile"));
            String ticket = request.get("modifyPhoneCode");
            if (ticket == null || ticket.isEmpty()) {
                if (!operators.containsKey(newMobile)) {
                    return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
                }
                if (!checkCode(codes, newMobile, request.get("code"))) {
                    return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
                }
                tickets.put(newMobile, UUID.randomUUID().toString());
                return BackendServer.ok(tickets.get(newMobile));
            }
            AccountRoutes.Operator operator = operators.get(mobile);
            if (operator == null || !ticket.equals(tickets.get(mobile))) {
                return BackendServer.fail("TICKET_INVALID", "请先验证原手机号");
            }
            if (operators.containsKey(newMobile)) {
                return BackendServer.fail("USER_EXIST", "该手机号已注册");
            }
            if (!checkCode(codes, newMobile, request.get("code"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            JsonObject user = operator.user.deepCopy();
            user.addProperty("account", newMobile);
            user.addProperty("mobile", newMobile);
            if (user.has("storeMobile") && mobile.equals(user.get("storeMobile").getAsString())) {
                user.addProperty("storeMobile", newMobile);
            }
            operators.remove(mobile);
            operators.put(newMobile, new AccountRoutes.Operator(operator.password, user));
            tickets.remove(mobile);
            tokens.replaceAll((token, phone) -> phone.equals(mobile) ? newMobile : phone);
            return BackendServer.ok(true);
        });
        server.route("/account/regist", request -> {
            String mobile = String.valueOf(request.get("loginMobile"));
            if (operators.containsKey(mobile)) {
                return BackendServer.fail("USER_EXIST", "该手机号已注册");
            }
            if (!checkCode(codes, mobile, request.get("mobileCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            // the terminal's registration names its store whole (depotName), the app's in three parts
            String store = request.get("depotName") != null ? request.get("depotName")
                    : request.get("prefixName") + request.get("middleName") + request.get("suffixName");
            JsonObject user = AccountRoutes.user(mobile, request.get("adminName"), store);
            user.addProperty("depotCode", "D" + mobile);
            operators.put(mobile, new AccountRoutes.Operator(request.get("password"), user));
            return BackendServer.ok(true);
        });
    }

    /** Sends a new six-digit code to the phone (or station): it is kept as the last one sent, and returned. */
    static String sendCode(Map<String, String> codes, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(mobile, code);
        return code;
    }

    /** The code is the last one sent to the phone; it is used up. */
    static boolean checkCode(Map<String, String> codes, String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }
}
