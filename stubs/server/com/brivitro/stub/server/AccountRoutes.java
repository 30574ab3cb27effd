package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's account paths: the single sign-on logins (password, or a code
 * sent to the phone, after a PDA's serial-number check) and the logged-in user. It holds its
 * operators; a login checks the phone and the password or code that it is sent and hands out a
 * token, which user/current turns back into the user, with its station's lading switch
 * (SettingRoutes).
 */
final class AccountRoutes {

    /** The seeded station operator (see README). */
    static final String SEEDED_PHONE = "13800000000";
    static final String SEEDED_PASSWORD = "Station2024";

    private AccountRoutes() {
    }

    /** An operator: the password and the user record that the app reads. */
    static final class Operator {
        final String password;
        final JsonObject user;

        Operator(String password, JsonObject user) {
            this.password = password;
            this.user = user;
        }
    }

    static void register(BackendServer server) {
        Map<String, Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        Map<String, String> tokens = server.getState("tokens", ConcurrentHashMap::new);
        Map<String, String> codes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        Map<String, JsonObject> stations = server.getState("stationSettings", ConcurrentHashMap::new);
        Map<String, List<JsonObject>> staff = server.getState(StaffRoutes.STAFF, ConcurrentHashMap::new);
        operators.putIfAbsent(SEEDED_PHONE, new Operator(SEEDED_PASSWORD, user(SEEDED_PHONE, "王站长", "驿站一号店")));

        server.route("/sso/login/password", request -> {
            Operator operator = operators.get(String.valueOf(request.get("mobile")));
            if (operator == null) {
                return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
            }
            if (!operator.password.equals(request.get("password"))) {
                return BackendServer.fail("PASSWORD_ERROR", "账号或密码错误，请重新输入");
            }
            return login(staff, tokens, operator, request.get("mobile"));
        });
        server.route("/sso/code/send", request -> {
            String mobile = String.valueOf(request.get("mobile"));
            // a phone change ("reset") sends its code to the new phone too, which no operator holds yet
            if (!operators.containsKey(mobile) && !"reset".equals(request.get("scene"))) {
                return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
            }
            String code = RegistRoutes.sendCode(codes, mobile);
            System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
            return BackendServer.ok(true);
        });
        server.route("/sso/login/code", request -> {
            String mobile = String.valueOf(request.get("mobile"));
            if (!RegistRoutes.checkCode(codes, mobile, request.get("code"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            return login(staff, tokens, operators.get(mobile), mobile);
        });
        // a PDA's serial number, checked before its login: the device's token pair, which the login keeps
        Map<String, String> snTokens = server.getState("snTokens", ConcurrentHashMap::new);
        server.route("/sso/sn/verify", request -> {
            String sn = request.get("sn");
            if (!operators.containsKey(String.valueOf(request.get("mobile")))) {
                return BackendServer.fail("USER_NOT_FOUND", "该手机号未注册");
            }
            if (sn == null || sn.trim().isEmpty()) {
                return BackendServer.fail("SN_INVALID", "设备序列号无效");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", UUID.randomUUID().toString());
            answer.addProperty("refreshToken", UUID.randomUUID().toString());
            snTokens.put(answer.get("token").getAsString(), sn.trim());
            return BackendServer.ok(answer);
        });
        server.route("/user/current", request -> {
            String mobile = tokens.get(String.valueOf(request.headers.get("token")));
            if (mobile == null) {
                return BackendServer.fail("TOKEN_INVALID", "登录已失效，请重新登录");
            }
            // the profile carries its station's lading switch as the take code settings keep it
            JsonObject user = operators.get(mobile).user.deepCopy();
            user.add("ladingSwitch", SettingRoutes.settings(stations, user.get("depotCode").getAsString()).get("ladingSwitch"));
            return BackendServer.ok(user);
        });
    }

    /** A login that passed its check: the token pair, unless the station switched the operator (if one) off. */
    private static JsonObject login(Map<String, List<JsonObject>> staff, Map<String, String> tokens, Operator operator, String mobile) {
        if (operator != null && StaffRoutes.switchedOff(staff, operator.user)) {
            return BackendServer.fail("ACCOUNT_DISABLED", StaffRoutes.SWITCHED_OFF);
        }
        return BackendServer.ok(token(tokens, mobile));
    }

    private static JsonObject token(Map<String, String> tokens, String mobile) {
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, mobile);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", accessToken);
        token.addProperty("refreshToken", UUID.randomUUID().toString());
        token.addProperty("userId", mobile);
        token.addProperty("unionId", "u" + mobile);
        token.addProperty("staffCode", staffCode(mobile));
        token.addProperty("expiresIn", 7200);
        return token;
    }

    static JsonObject user(String mobile, String name, String depotName) {
        JsonObject user = new JsonObject();
        user.addProperty("account", mobile);
        user.addProperty("mobile", mobile);
        user.addProperty("name", name);
        user.addProperty("depotCode", "D0001");
        user.addProperty("depotName", depotName);
        // the store's contact phone is the operator's until StoreInfoRoutes sets another
        user.addProperty("storeMobile", mobile);
        user.addProperty("shopCode", "S0001");
        user.addProperty("storeManager", true);
        user.addProperty("staffCode", staffCode(mobile));
        return user;
    }

    /** The staff code of an operator: the token and the profile carry it. */
    static String staffCode(String mobile) {
        return "ST" + mobile;
    }
}
