package com.brivitro.stub.server;

import java.util.Map;

/**
 * The backend stand-in's paths for the terminal and cashier pages (part 05). The store
 * registration's first step checks the SMS code sent to the phone (`account/checkSmsCode`; the
 * code stays for the registration, which uses it up in RegistRoutes).
 */
final class TerminalRoutes {

    private TerminalRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, String> codes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        server.route("/account/checkSmsCode", request -> {
            String sent = codes.get(String.valueOf(request.get("mobile")));
            if (sent == null || !sent.equals(request.get("smsCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            return BackendServer.ok(true);
        });
    }
}
