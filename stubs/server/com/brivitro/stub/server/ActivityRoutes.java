package com.brivitro.stub.server;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's activity page exchanges: a station trades a gift of the page
 * for its SMS notices, which join its free SMS count as a red packet's do ({@link SmsRoutes#give}); each
 * gift once a station, whether from the page or from a recall package's record.
 */
final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, Set<String>> exchanged = server.getState("activityExchanges", ConcurrentHashMap::new);
        server.route("/activity/exchangeMessages", request -> {
            String depotCode = request.get("depotCode");
            String giftId = request.get("giftId");
            long count = Long.parseLong(request.get("messageNumber"));
            if (depotCode == null || count <= 0) {
                return BackendServer.fail("EXCHANGE_INVALID", "兑换信息有误");
            }
            if (!exchanged.computeIfAbsent(depotCode, k -> ConcurrentHashMap.newKeySet()).add(giftId)) {
                return BackendServer.fail("EXCHANGED", "该礼包已兑换");
            }
            int balance = SmsRoutes.give(server, depotCode, count);
            return BackendServer.ok("兑换成功，赠送短信余额" + balance + "条");
        });
    }
}
