package com.brivitro.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The staff paths: each station's staff (state {@value #STAFF}: depotCode to a list of
 * objects with the fields of the app's StaffResult), the seeded station's manager first; the posts
 * a member can hold; the list a page at a time (pages count from 1), those whose name or phone
 * hold a keyword; a member added with the SMS code last sent to the phone (its password typed
 * twice alike, one member a phone), who then logs in with that phone and password at the station
 * (an operator, AccountRoutes, unless the phone already is one), while not switched off; a
 * member's status and posts saved; a member deleted (never the store manager), and with it the member's account at the
 * station.
 */
final class StaffRoutes {

    static final String STAFF = "staff";

    static final String SWITCHED_OFF = "该账号已停用，请联系店长";

    private StaffRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, List<JsonObject>> staff = server.getState(STAFF, ConcurrentHashMap::new);
        Map<String, String> smsCodes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        AtomicInteger ids = new AtomicInteger(1);
        JsonArray posts = new JsonArray();
        posts.add(post(1, "快递管理员"));
        posts.add(post(2, "快递操作员"));
        JsonObject manager = member(String.valueOf(ids.getAndIncrement()), "王站长", AccountRoutes.SEEDED_PHONE, new JsonArray());
        manager.addProperty("storeManager", true);
        staff.computeIfAbsent("D0001", k -> new CopyOnWriteArrayList<>()).add(manager);

        server.route("/staff/assignTypes", request -> BackendServer.ok(posts));
        server.route("/staff/list", request -> {
            List<JsonObject> members = staff.get(request.get("depotCode"));
            String keyword = request.get("queryParam");
            int size = Math.max(number(request.get("pageSize"), 10), 1);
            int skip = (Math.max(number(request.get("pageIndex"), 1), 1) - 1) * size;
            JsonArray items = new JsonArray();
            int found = 0;
            for (JsonObject member : members == null ? List.<JsonObject>of() : members) {
                if (keyword == null || keyword.isEmpty()
                        || member.get("fullName").getAsString().contains(keyword)
                        || member.get("phone").getAsString().contains(keyword)) {
                    if (found >= skip && items.size() < size) {
                        items.add(member.deepCopy());
                    }
                    found++;
                }
            }
            JsonObject result = new JsonObject();
            result.add("items", items);
            result.addProperty("recordCount", found);
            return BackendServer.ok(result);
        });
        server.route("/staff/add", request -> {
            String depot = request.get("depotCode");
            String phone = request.get("phone");
            String password = request.get("password");
            if (depot == null) {
                return BackendServer.fail("401", "未登录");
            }
            if (phone == null || !phone.matches("^1[0-9]{10}$")) {
                return BackendServer.fail("PARAM_ERROR", "手机号码格式不正确");
            }
            if (password == null || password.isEmpty() || !password.equals(request.get("confirmPassword"))) {
                return BackendServer.fail("PARAM_ERROR", "两次输入的密码不一致");
            }
            List<JsonObject> members = staff.computeIfAbsent(depot, k -> new CopyOnWriteArrayList<>());
            for (JsonObject member : members) {
                if (phone.equals(member.get("phone").getAsString())) {
                    return BackendServer.fail("STAFF_EXIST", "该手机号已是本店员工");
                }
            }
            if (!RegistRoutes.checkCode(smsCodes, phone, request.get("mobileVerifyCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误");
            }
            members.add(member(String.valueOf(ids.getAndIncrement()), request.get("name"), phone, postsOf(posts, request.get("postIds"))));
            // the member's account, at the station of one of its operators, unless the phone already is one
            AccountRoutes.Operator ofStation = operators.values().stream()
                    .filter(operator -> depot.equals(operator.user.get("depotCode").getAsString())).findFirst().orElse(null);
            if (ofStation != null && !operators.containsKey(phone)) {
                JsonObject user = AccountRoutes.user(phone, request.get("name"), ofStation.user.get("depotName").getAsString());
                for (String field : new String[]{"depotCode", "shopCode", "storeMobile"}) {
                    user.add(field, ofStation.user.get(field));
                }
                user.addProperty("storeManager", false);
                operators.put(phone, new AccountRoutes.Operator(password, user));
            }
            return BackendServer.ok(true);
        });
        server.route("/staff/update", request -> {
            JsonObject member = find(staff.get(request.get("depotCode")), request.get("id"));
            if (member == null) {
                return BackendServer.fail("404", "员工不存在");
            }
            member.addProperty("status", number(request.get("status"), 1) == 0 ? 0 : 1);
            member.add("posts", postsOf(posts, request.get("postIds")));
            return BackendServer.ok(true);
        });
        server.route("/staff/delete", request -> {
            List<JsonObject> members = staff.get(request.get("depotCode"));
            JsonObject member = find(members, request.get("id"));
            if (member == null) {
                return BackendServer.fail("404", "员工不存在");
            }
            if (member.get("storeManager").getAsBoolean()) {
                return BackendServer.fail("FORBIDDEN", "不能删除店长");
            }
            members.remove(member);
            // the member's account at the station goes with it
            AccountRoutes.Operator account = operators.get(member.get("phone").getAsString());
            if (account != null && account.user.get("depotCode").getAsString().equals(request.get("depotCode"))) {
                operators.remove(member.get("phone").getAsString());
            }
            return BackendServer.ok(true);
        });
    }

    /** Whether the operator's station lists the operator's phone as a member switched off (status 0): it may not log in. */
    static boolean switchedOff(Map<String, List<JsonObject>> staff, JsonObject user) {
        List<JsonObject> members = staff.get(user.get("depotCode").getAsString());
        return members != null && members.stream().anyMatch(member -> member.get("status").getAsInt() == 0
                && member.get("phone").getAsString().equals(user.get("mobile").getAsString()));
    }

    private static JsonObject member(String id, String name, String phone, JsonArray posts) {
        JsonObject member = new JsonObject();
        member.addProperty("id", id);
        member.addProperty("staffCode", "ST" + id);
        member.addProperty("fullName", name);
        member.addProperty("phone", phone);
        member.addProperty("status", 1);
        member.addProperty("storeManager", false);
        member.add("posts", posts);
        return member;
    }

    private static JsonObject post(long id, String name) {
        JsonObject post = new JsonObject();
        post.addProperty("postId", id);
        post.addProperty("postName", name);
        return post;
    }

    /** The posts whose ids the JSON array text names. */
    private static JsonArray postsOf(JsonArray posts, String ids) {
        JsonArray held = new JsonArray();
        if (ids == null) {
            return held;
        }
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            for (JsonElement post : posts) {
                if (post.getAsJsonObject().get("postId").getAsLong() == id.getAsLong()) {
                    held.add(post.deepCopy());
                }
            }
        }
        return held;
    }

    private static JsonObject find(List<JsonObject> members, String id) {
        for (JsonObject member : members == null ? List.<JsonObject>of() : members) {
            if (member.get("id").getAsString().equals(id)) {
                return member;
            }
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
