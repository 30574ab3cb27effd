package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend stand-in's red packets: each station's packets, each worth a number of SMS
 * messages and to redeem (status 1), redeemed (2) or expired (3). A list names its type (1, 2, 3)
 * and page; redeeming a packet that is the station's and still to redeem marks it redeemed and
 * adds its messages to the station's free SMS count ({@link SmsRoutes#give}).
 */
final class RedPacketRoutes {

    private RedPacketRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Map<String, List<JsonObject>> packets = (Map<String, List<JsonObject>>) server.state.computeIfAbsent("redPackets", k -> new ConcurrentHashMap<>());
        List<JsonObject> seeded = new CopyOnWriteArrayList<>();
        seeded.add(packet(1, "新店开业红包", "5", 50, 1));
        seeded.add(packet(2, "月度活跃红包", "10", 100, 1));
        seeded.add(packet(3, "春节红包", "8", 80, 3));
        packets.putIfAbsent("D0001", seeded);

        server.route("/activity/redPacket/list", request -> {
            List<JsonObject> mine = packets.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>());
            int status = Integer.parseInt(request.get("type"));
            return BackendServer.ok(BackendServer.page(mine, p -> p.get("status").getAsInt() == status, request));
        });
        server.route("/activity/redPacket/exchange", request -> {
            String depotCode = String.valueOf(request.get("depotCode"));
            String id = request.get("id");
            for (JsonObject p : packets.getOrDefault(depotCode, new CopyOnWriteArrayList<>())) {
                if (p.get("id").getAsString().equals(id) && p.get("status").getAsInt() == 1) {
                    p.addProperty("status", 2);
                    SmsRoutes.give(server, depotCode, p.get("smsCnt").getAsLong());
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.fail("RED_PACKET_UNAVAILABLE", "红包不可兑换");
        });
    }

    static JsonObject packet(int id, String title, String amount, long smsCnt, int status) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("redPacketAmount", amount);
        p.addProperty("smsCnt", smsCnt);
        p.addProperty("grantDate", "2026-12-01");
        p.addProperty("exchangeEndTime", "2026-12-31");
        p.addProperty("status", status);
        return p;
    }
}
