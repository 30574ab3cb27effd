package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.RegistInfoRequ;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Registration at the sign-on service of the current server line: the SMS code for a new phone,
 * the areas a station may stand in, and the new station with its operator.
 */
public class RegistPresenter {

    public final RegistViewCallback<Object> view;
    public final SsoRequests requests;
    public final Gson gson = new Gson();
    public String phone;

    public RegistPresenter(RegistViewCallback<Object> view, OkHttpClient client) {
        this.view = view;
        this.requests = new SsoRequests(client);
    }

    /** verifyCode is the captcha's answer when one was asked, else null. */
    public void sendVerifyCode(String phone, String verifyCode) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("scene", "regist");
        body.addProperty("verifyCode", verifyCode);
        post("account/sendSmsCode", body, result -> view.onCodeRequested());
    }

    /** Step 1: the phone is free for a new station; its code goes with step 2. */
    public void register(String phone, String password) {
        this.phone = phone;
        view.proceedToInfo();
    }

    /** The form has no server defaults: its station types come from the app's resources. */
    public void loadDefaults() {
    }

    public void loadProvinces() {
        post("area/provinces", new JsonObject(), result -> view.onProvincesLoaded(
                gson.fromJson(result, new TypeToken<List<GetBaseAreaListResult>>() { }.getType())));
    }

    public void loadStreets(String distId) {
        JsonObject body = new JsonObject();
        body.addProperty("distId", distId);
        post("area/streets", body, result -> view.onStreetsLoaded(
                gson.fromJson(result, new TypeToken<List<GetBaseAreaListResult>>() { }.getType())));
    }

    public void updateArea(String province, String city, String district) {
        view.onAddressInput(province + city + district);
    }

    /** Step 2: the station and its operator. */
    public void submit(RegistInfoRequ request) {
        post("account/regist", gson.toJsonTree(request).getAsJsonObject(),
                result -> view.onRegistDone(request.getLoginMobile()));
    }

    public void release() {
        requests.release();
    }

    public interface Ok {
        void ok(JsonElement result);
    }

    public void post(String path, JsonObject body, Ok ok) {
        requests.post(LoginViewModel.ssoUrl(), path, body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                ok.ok(result);
            }

            @Override
            public void refused(String code, String message) {
                view.showToast(message);
            }
        });
    }
}
