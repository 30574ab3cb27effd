package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's registration and password paths (part 01): an SMS code sent to a phone
 * (kept in memory, where a test reads it, instead of an SMS), a new account registered with it, and
 * an account's password reset with it.
 */
final class RegistRoutes {
    /** The accounts: phone to password, shared with the login. */
    static final String ACCOUNTS = "accounts";
    /** The codes sent: phone to the last code. */
    static final String SMS_CODES = "smsCodes";

    private static final SecureRandom RANDOM = new SecureRandom();

    private RegistRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> map(BackendServer server, String key) {
        return (Map<String, String>) server.state.computeIfAbsent(key, k -> new ConcurrentHashMap<String, String>());
    }

    static void register(BackendServer server) {
        server.route("/account/sendSmsCode", request -> {
            String mobile = request.get("mobile");
            if (mobile == null || !mobile.matches("^1[0-9]{10}$")) {
                return BackendServer.fail("PARAM_ERROR", "手机号码格式不正确");
            }
            boolean known = map(server, ACCOUNTS).containsKey(mobile);
            if ("resetPassword".equals(request.get("scene")) && !known) {
                return BackendServer.fail("USER_NOT_EXIST", "该手机号未注册");
            }
            if ("regist".equals(request.get("scene")) && known) {
                return BackendServer.fail("USER_EXIST", "该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            map(server, SMS_CODES).put(mobile, code);
            return BackendServer.ok(true);
        });
        server.route("/account/resetPassword", request -> {
            String mobile = request.get("mobile");
            JsonObject refused = checkCode(server, mobile, request.get("smsCode"));
            if (refused != null) {
                return refused;
            }
            if (!map(server, ACCOUNTS).containsKey(mobile)) {
                return BackendServer.fail("USER_NOT_EXIST", "该手机号未注册");
            }
            map(server, ACCOUNTS).put(mobile, request.get("newPassword"));
            map(server, SMS_CODES).remove(mobile);
            return BackendServer.ok(true);
        });
        server.route("/account/regist", request -> {
            String mobile = request.get("mobile");
            JsonObject refused = checkCode(server, mobile, request.get("smsCode"));
            if (refused != null) {
                return refused;
            }
            if (map(server, ACCOUNTS).putIfAbsent(mobile, request.get("password")) != null) {
                return BackendServer.fail("USER_EXIST", "该手机号已注册");
            }
            map(server, SMS_CODES).remove(mobile);
            return BackendServer.ok(true);
        });
    }

    /** Null when the code is the last one sent to the phone, else the refusal. */
    static JsonObject checkCode(BackendServer server, String mobile, String code) {
        String sent = mobile == null ? null : map(server, SMS_CODES).get(mobile);
        if (sent == null || !sent.equals(code)) {
            return BackendServer.fail("SMS_CODE_ERROR", "验证码错误");
        }
        return null;
    }
}
