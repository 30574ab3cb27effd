package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * VoIP calls: before a call the app applies to the voice service for it, which checks
 * the caller's call balance (calls left, kept in the state "voipBalance" by phone; the seeded
 * operator starts with 10), takes one call from it and opens the call: a session number (sn) and
 * token for the voice engine, with the caller and called numbers. A caller with no calls left is
 * refused with the no-balance code.
 */
final class VoipRoutes {

    static final String NO_BALANCE = "ZTO_A0601";

    private VoipRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, Integer> balance = (Map<String, Integer>) server.state.computeIfAbsent("voipBalance", k -> new ConcurrentHashMap<>());
        balance.putIfAbsent(AccountRoutes.SEEDED_PHONE, 10);
        Function<BackendServer.Request, JsonObject> apply = request -> {
            JsonObject data = request.body == null || !request.body.has("data") ? new JsonObject() : request.body.getAsJsonObject("data");
            String caller = data.has("caller") ? data.get("caller").getAsString() : "";
            String called = data.has("called") ? data.get("called").getAsString() : "";
            if (caller.isEmpty() || called.isEmpty()) {
                return BackendServer.fail("PARAM_ERR", "主叫或被叫号码为空");
            }
            int[] left = new int[1];
            balance.compute(caller, (phone, calls) -> {
                left[0] = calls == null ? 0 : calls;
                return Math.max(left[0] - 1, 0);
            });
            if (left[0] <= 0) {
                return BackendServer.fail(NO_BALANCE, "网络电话余额不足，请充值");
            }
            JsonObject call = new JsonObject();
            call.addProperty("sn", UUID.randomUUID().toString().replace("-", ""));
            call.addProperty("token", UUID.randomUUID().toString());
            call.addProperty("callType", "1");
            call.addProperty("supportEscapeCall", false);
            call.addProperty("caller", caller);
            call.addProperty("called", called);
            call.add("localEscapeCodes", new JsonArray());
            return BackendServer.ok(call);
        };
        server.route("/voip/app/applyCallOut/", apply);
        server.route("/voip/bu/app/applyCallOut/", apply);
    }
}
