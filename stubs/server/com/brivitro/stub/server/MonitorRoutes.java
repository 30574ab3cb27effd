package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend stand-in's monitor devices (settings, cloud monitoring): each station's bound devices
 * (state "monitors", by station code), newest first, a page at a time; a device bound by its serial
 * number and a name (no number, or one bound already, is refused), with one channel; one unbound by
 * its number; a device's channels; and the address of a channel's video, live or played back over
 * a time span or around the time of a waybill's record (state "monitorRecords": billCode,
 * queryType, queryDate) or, for one with none, around the time that the station's parcel of the
 * bill came in or left.
 */
final class MonitorRoutes {

    private MonitorRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> monitors = server.getState("monitors", ConcurrentHashMap::new);
        List<JsonObject> records = server.getState("monitorRecords", CopyOnWriteArrayList::new);

        server.route("/monitor/list", request -> {
            List<JsonObject> newestFirst = new ArrayList<>(monitors.getOrDefault(String.valueOf(request.get("depotCode")), Collections.emptyList()));
            Collections.reverse(newestFirst);
            return BackendServer.ok(BackendServer.page(newestFirst, device -> true, request));
        });
        server.route("/monitor/bind", request -> {
            String sn = request.get("snCode") == null ? "" : request.get("snCode").trim();
            if (sn.isEmpty()) {
                return BackendServer.fail("EMPTY_SN", "请输入设备序列号");
            }
            if (find(monitors, sn) != null) {
                return BackendServer.fail("BOUND", "该设备已绑定");
            }
            JsonObject device = new JsonObject();
            device.addProperty("snCode", sn);
            device.addProperty("deviceNickname", request.get("deviceName"));
            device.addProperty("deviceFactoryCode", request.get("supplierCode"));
            device.addProperty("bindTime", System.currentTimeMillis());
            device.addProperty("customType", 0);
            JsonObject channel = new JsonObject();
            channel.addProperty("snCode", sn);
            channel.addProperty("channelSn", sn + "$1");
            channel.addProperty("channelSnName", "通道1");
            JsonArray channels = new JsonArray();
            channels.add(channel);
            device.add("monitorChannelList", channels);
            monitors.computeIfAbsent(String.valueOf(request.get("depotCode")), k -> new CopyOnWriteArrayList<>()).add(device);
            return BackendServer.ok(true);
        });
        server.route("/monitor/unbind", request -> {
            String sn = request.get("snCode");
            boolean removed = monitors.getOrDefault(String.valueOf(request.get("depotCode")), Collections.emptyList())
                    .removeIf(device -> device.get("snCode").getAsString().equals(sn));
            JsonObject result = new JsonObject();
            result.addProperty("success", removed);
            result.addProperty("toast", true);
            result.addProperty("message", removed ? "解绑成功" : "该设备未绑定");
            return BackendServer.ok(result);
        });
        server.route("/monitor/channels", request -> {
            JsonObject device = find(monitors, request.get("snCode"));
            return device == null ? BackendServer.fail("404", "该设备未绑定") : BackendServer.ok(device.get("monitorChannelList"));
        });
        server.route("/monitor/preview", request -> video(server, monitors, request, null));
        server.route("/monitor/playback", request -> {
            String billCode = request.get("billCode");
            if (billCode == null || billCode.isEmpty()) {
                return video(server, monitors, request, null);
            }
            for (JsonObject record : records) {
                if (record.get("billCode").getAsString().equals(billCode)
                        && record.get("queryType").getAsString().equals(request.get("queryType"))) {
                    return video(server, monitors, request, record.get("queryDate").getAsString());
                }
            }
            String time = parcelTime(server, billCode, request.get("queryType"));
            return time != null ? video(server, monitors, request, time) : BackendServer.fail("NO_RECORD", "未找到该单号的监控记录");
        });
    }

    /**
     * When the parcel of the bill came in (query type 2) or left (1), as the inbound and outbound
     * paths stamped it (InboundRoutes' stock, OutboundRoutes' parcels taken out); null for none.
     */
    private static String parcelTime(BackendServer server, String billCode, String queryType) {
        String field = "2".equals(queryType) ? "inboundTime" : "1".equals(queryType) ? "outboundTime" : null;
        for (String state : new String[]{"inboundParcels", "outboundParcels"}) {
            Map<String, JsonObject> parcels = server.getState(state, ConcurrentHashMap::new);
            JsonObject parcel = parcels.get(billCode);
            if (field != null && parcel != null && parcel.has(field)) {
                return BackendServer.moment(parcel.get(field).getAsLong());
            }
        }
        return null;
    }

    private static JsonObject find(Map<String, List<JsonObject>> monitors, String sn) {
        for (List<JsonObject> devices : monitors.values()) {
            for (JsonObject device : devices) {
                if (device.get("snCode").getAsString().equals(sn)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * The address of the channel's video on this machine (the video platform stand-in's port, and a
     * token that it gave for the camera), and the record's time, if any.
     */
    private static JsonObject video(BackendServer server, Map<String, List<JsonObject>> monitors, BackendServer.Request request, String queryDate) {
        JsonObject device = find(monitors, request.get("snCode"));
        if (device == null) {
            return BackendServer.fail("404", "该设备未绑定");
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("toast", true);
        result.addProperty("message", "获取成功");
        result.addProperty("deviceFactoryCode", device.get("deviceFactoryCode").getAsString());
        result.addProperty("ip", "127.0.0.1");
        result.addProperty("port", String.valueOf(VideoPlatformRoutes.port()));
        result.addProperty("cameraToken", VideoPlatformRoutes.cameraToken(server));
        result.addProperty("url", "rtsp://127.0.0.1/" + request.get("snCode") + "/" + request.get("channelSn"));
        result.addProperty("queryDate", queryDate);
        return BackendServer.ok(result);
    }
}
