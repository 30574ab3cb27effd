package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in's station adverts: each station's adverts with their publish
 * status (0 pending review, 2 approved, 3 refused, 1 published, -1 revoked); the status and space
 * lists; a page of a station's adverts under the list's filters (none: code 404; the end bound is
 * a day, which a single day picked gives as its start); publishing an
 * approved or revoked advert and revoking a published one; an advert picture's upload, kept with
 * the other files. The editor's last step: a file of an advert kept (its detail page's content,
 * or a picture sent in Base64) and read back, and the advert saved, a new one added and an
 * edited one changed, each pending review.
 */
final class AdvertRoutes {

    private AdvertRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> adverts = server.getState("adverts", ConcurrentHashMap::new);
        Map<String, byte[]> files = server.getState("files", ConcurrentHashMap::new);
        AtomicLong ids = new AtomicLong(100);
        List<JsonObject> seeded = new CopyOnWriteArrayList<>();
        seeded.add(advert(ids.incrementAndGet(), "新店开业", 1, 1, 3));
        seeded.add(advert(ids.incrementAndGet(), "寄件八折", 2, 2, 2));
        seeded.add(advert(ids.incrementAndGet(), "会员招募", 3, 1, 1));
        seeded.get(2).addProperty("denialReason", "图片不清晰");
        adverts.putIfAbsent("D0001", seeded);

        server.route("/adverts/configs", request -> {
            JsonArray items = new JsonArray();
            if ("ADVERT_STATUS".equals(request.get("type"))) {
                items.add(config("0", "待审核"));
                items.add(config("2", "审核通过"));
                items.add(config("3", "审核不通过"));
                items.add(config("1", "已发布"));
                items.add(config("-1", "已撤下"));
            } else if ("ADVERT_SPACE".equals(request.get("type"))) {
                items.add(config("1", "首页横幅"));
                items.add(config("2", "取件页"));
            } else {
                return BackendServer.fail("TYPE_UNKNOWN", "未知的配置类型");
            }
            return BackendServer.ok(items);
        });
        server.route("/adverts/list", request -> {
            String status = request.get("status");
            String space = request.get("advertisingSpace");
            String title = request.get("title");
            String start = request.get("startDate");
            String end = request.get("endDate");
            JsonObject result = BackendServer.page(adverts.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>()), a -> {
                String created = a.get("gmtCreated").getAsString();
                return (status == null || status.equals(a.get("publishStatus").getAsString()))
                        && (space == null || space.equals(a.get("advertisingSpace").getAsString()))
                        && (title == null || title.isEmpty() || a.get("title").getAsString().contains(title))
                        && (start == null || start.isEmpty() || created.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || created.substring(0, 10).compareTo(end.substring(0, 10)) <= 0);
            }, request);
            if (result.getAsJsonArray("items").size() == 0) {
                return BackendServer.fail("404", "暂无广告");
            }
            return BackendServer.ok(result);
        });
        server.route("/adverts/modifyStatus", request -> {
            String id = request.get("id");
            int to = Integer.parseInt(request.get("publishStatus"));
            for (JsonObject a : adverts.getOrDefault(String.valueOf(request.get("depotCode")), new CopyOnWriteArrayList<>())) {
                if (a.get("id").getAsString().equals(id)) {
                    int from = a.get("publishStatus").getAsInt();
                    boolean allowed = to == 1 ? from == 2 || from == -1 : to == -1 && from == 1;
                    if (!allowed) {
                        return BackendServer.fail("STATUS_INVALID", "该广告当前状态不可操作");
                    }
                    a.addProperty("publishStatus", to);
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.fail("ADVERT_MISSING", "广告不存在");
        });
        server.route("/adverts/uploadContent", request -> {
            String content = request.get("content");
            if (request.get("depotCode") == null || content == null) {
                return BackendServer.fail("CONTENT_MISSING", "内容缺失");
            }
            boolean picture = "2".equals(request.get("type"));
            String name = "adverts/" + UUID.randomUUID() + (picture ? ".jpg" : ".json");
            try {
                files.put(name, picture ? Base64.getMimeDecoder().decode(content) : content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                return BackendServer.fail("IMAGE_INVALID", "图片内容无效");
            }
            JsonObject result = new JsonObject();
            result.addProperty("fileName", name);
            result.addProperty("fileUrl", server.baseUrl() + name);
            return BackendServer.ok(result);
        });
        server.route("/adverts/contentDetail", request -> {
            byte[] content = files.get(String.valueOf(request.get("contentUrl")));
            if (content == null) {
                return BackendServer.fail("404", "详情页不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("contentJson", new String(content, java.nio.charset.StandardCharsets.UTF_8));
            return BackendServer.ok(result);
        });
        server.route("/adverts/save", request -> {
            String depot = request.get("depotCode");
            if (depot == null || request.body == null) {
                return BackendServer.fail("401", "未登录");
            }
            if (request.get("title") == null || request.get("title").isEmpty()) {
                return BackendServer.fail("TITLE_MISSING", "请输入广告标题");
            }
            List<JsonObject> stationAdverts = adverts.computeIfAbsent(depot, k -> new CopyOnWriteArrayList<>());
            String id = request.get("id");
            if (id == null) {
                JsonObject a = advert(ids.incrementAndGet(), request.get("title"), 0, 1, 0);
                fill(a, request);
                stationAdverts.add(0, a);
                return BackendServer.ok(true);
            }
            for (JsonObject a : stationAdverts) {
                if (a.get("id").getAsString().equals(id)) {
                    fill(a, request);
                    return BackendServer.ok(true);
                }
            }
            return BackendServer.fail("ADVERT_MISSING", "广告不存在");
        });
        server.route("/adverts/uploadImage", request -> {
            String image = request.get("image");
            if (request.get("depotCode") == null || image == null || image.isEmpty()) {
                return BackendServer.fail("IMAGE_MISSING", "图片缺失");
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return BackendServer.fail("IMAGE_INVALID", "图片内容无效");
            }
            String name = "adverts/" + UUID.randomUUID() + ".jpg";
            files.put(name, bytes);
            return BackendServer.ok(server.baseUrl() + name);
        });
    }

    /** The request's fields of an advert (title, period, first space, picture, link, detail page) set on it. */
    static void fill(JsonObject a, BackendServer.Request request) {
        a.addProperty("title", request.get("title"));
        a.addProperty("gmtStart", request.get("gmtStart"));
        a.addProperty("gmtExpire", request.get("gmtExpire"));
        if (request.body.has("advertisingSpaces") && request.body.getAsJsonArray("advertisingSpaces").size() > 0) {
            a.addProperty("advertisingSpace", request.body.getAsJsonArray("advertisingSpaces").get(0).getAsInt());
        }
        a.addProperty("imageUrl", request.get("imageUrl"));
        a.addProperty("exteriorUrl", request.get("exteriorUrl"));
        a.addProperty("contentUrl", request.get("contentUrl"));
        a.addProperty("publishStatus", 0);
    }

    static JsonObject advert(long id, String title, int status, int space, int daysAgo) {
        LocalDateTime created = LocalDateTime.now().minusDays(daysAgo);
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("title", title);
        a.addProperty("publishStatus", status);
        a.addProperty("advertisingSpace", space);
        a.addProperty("gmtCreated", created.format(BackendServer.MOMENT));
        a.addProperty("gmtStart", created.toLocalDate() + " 00:00:00");
        a.addProperty("gmtExpire", created.toLocalDate().plusMonths(1) + " 23:59:59");
        a.addProperty("exposure", 0);
        a.addProperty("clickVolume", 0);
        a.addProperty("imageUrl", "");
        return a;
    }

    static JsonObject config(String code, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("name", name);
        return c;
    }
}
