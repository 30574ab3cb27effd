package com.brivitro.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A station's store info (the store info edit page), kept on the profiles of the station's
 * operators, which `/user/current` reads back: `store/updateInfo` saves its name, phone (a new
 * phone only with the SMS code sent to it), business hours, pick-up address and street;
 * `store/transferCheck` checks the transfer's image code, that the station is certified (MineRoutes'
 * status: 4019 asks it to certify, 4018 where it may not) and its new owner (a registered operator
 * of another station), then sends the SMS code to the owner asking; `store/transfer` takes that
 * code and moves the station to the new owner. No path in the code names these, so the view model
 * (ImageCodeViewModel) and the routes share them.
 */
final class StoreInfoRoutes {

    private StoreInfoRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, AccountRoutes.Operator> operators = server.getState("operators", ConcurrentHashMap::new);
        Map<String, String> smsCodes = RegistRoutes.map(server, RegistRoutes.SMS_CODES);
        Map<String, String> imageCodes = RegistRoutes.map(server, ImageCodeRoutes.IMAGE_CODES);
        Map<String, JsonObject> statuses = server.getState("approveStatuses", ConcurrentHashMap::new);

        server.route("/store/updateInfo", request -> {
            List<JsonObject> station = station(operators, request.get("depotCode"));
            if (station.isEmpty()) {
                return BackendServer.fail("DEPOT_NOT_FOUND", "门店不存在");
            }
            String name = request.get("depotName");
            String phone = request.get("depotMobile");
            if (name == null || name.trim().isEmpty() || phone == null || phone.isEmpty()) {
                return BackendServer.fail("PARAM_ERROR", "门店名称和电话不能为空");
            }
            JsonObject first = station.get(0);
            String current = first.has("storeMobile") ? first.get("storeMobile").getAsString() : first.get("mobile").getAsString();
            if (!phone.equals(current) && !RegistRoutes.checkCode(smsCodes, phone, request.get("verifyCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            for (JsonObject user : station) {
                user.addProperty("depotName", name);
                user.addProperty("storeMobile", phone);
                user.addProperty("runtime", request.get("runTime"));
                user.addProperty("shopAddress", request.get("shopAddress"));
                user.addProperty("street", request.get("street"));
                user.addProperty("streetId", request.get("streetId"));
            }
            return BackendServer.ok("门店信息修改成功");
        });
        server.route("/store/transferCheck", request -> {
            String key = request.get("secretKey");
            String expected = key == null ? null : imageCodes.remove(key);
            if (expected == null || !expected.equals(request.get("imageCode"))) {
                return BackendServer.fail("IMAGE_CODE_ERROR", "图形验证码错误");
            }
            JsonObject status = statuses.get(String.valueOf(request.get("depotCode")));
            if (status == null || status.get("approveStatus").getAsInt() != 1) {
                return status == null || status.get("isShowApprove").getAsInt() == 1
                        ? BackendServer.fail("4019", "门店认证通过后才可转让门店，请先完成门店认证")
                        : BackendServer.fail("4018", "门店暂不可认证，无法转让门店");
            }
            String refused = refuseTransfer(operators, request);
            if (refused != null) {
                return BackendServer.fail("TRANSFER_REFUSED", refused);
            }
            RegistRoutes.sendCode(smsCodes, request.get("ownerMobile"));
            return BackendServer.ok(true);
        });
        server.route("/store/transfer", request -> {
            String refused = refuseTransfer(operators, request);
            if (refused != null) {
                return BackendServer.fail("TRANSFER_REFUSED", refused);
            }
            if (!RegistRoutes.checkCode(smsCodes, request.get("ownerMobile"), request.get("verifyCode"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误或已过期");
            }
            JsonObject owner = operators.get(request.get("ownerMobile")).user;
            JsonObject taker = operators.get(request.get("mobile")).user;
            for (String field : new String[]{"depotCode", "depotName", "shopCode"}) {
                taker.add(field, owner.get(field));
            }
            owner.addProperty("storeManager", false);
            taker.addProperty("storeManager", true);
            return BackendServer.ok("门店转让成功");
        });
    }

    /** The profiles of the station's operators. */
    private static List<JsonObject> station(Map<String, AccountRoutes.Operator> operators, String depotCode) {
        List<JsonObject> users = new ArrayList<>();
        for (AccountRoutes.Operator operator : operators.values()) {
            if (operator.user.has("depotCode") && operator.user.get("depotCode").getAsString().equals(depotCode)) {
                users.add(operator.user);
            }
        }
        return users;
    }

    /** Why the owner asking may not hand the station to that phone, or null. */
    private static String refuseTransfer(Map<String, AccountRoutes.Operator> operators, BackendServer.Request request) {
        AccountRoutes.Operator owner = operators.get(String.valueOf(request.get("ownerMobile")));
        if (owner == null || !owner.user.get("depotCode").getAsString().equals(request.get("depotCode"))) {
            return "只有本门店的账号可以转让门店";
        }
        AccountRoutes.Operator taker = operators.get(String.valueOf(request.get("mobile")));
        if (taker == null) {
            return "承接人手机号未注册";
        }
        if (taker.user.get("depotCode").getAsString().equals(request.get("depotCode"))) {
            return "承接人已是本门店的账号";
        }
        return null;
    }
}
