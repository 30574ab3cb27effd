package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.RegistInfoRequ;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * The store registration's requests at the sign-on service of the current server line: the graphic
 * code, the SMS code sent once the graphic code is right and then checked, the areas a station may
 * stand in, and the new station with its operator. Each answer goes to the step's {@link RegistView}.
 */
public class ImgCodeViewModel {

    /** The SMS code checked for each phone in the first step, which the second step's registration sends. */
    private static final Map<String, String> VERIFIED_CODES = new ConcurrentHashMap<>();

    private final RegistView view;
    /** Posts to the sign-on service; a refusal's message goes to the step. */
    private final RegistPresenter presenter;
    private final Gson gson = new Gson();

    public ImgCodeViewModel(RegistCallback callback, OkHttpClient client) {
        this.view = callback.view;
        this.presenter = new RegistPresenter(new RegistViewCallback<Object>() {
            @Override
            public void showToast(String message) {
                view.showToast(message);
            }
        }, client);
    }

    public void refreshImageCode() {
        presenter.post("account/imageCode", new JsonObject(), result -> view.showGraphCode(gson.fromJson(result, GraphCodeBean.class)));
    }

    /** The graphic code typed against its key; when it is right, an SMS code goes to the phone. */
    public void verifyGraphCode(String phone, String graphCode, String secretKey) {
        JsonObject body = new JsonObject();
        body.addProperty("imageCode", graphCode);
        body.addProperty("secretKey", secretKey);
        presenter.post("account/verifyImageCode", body, verified -> {
            JsonObject send = new JsonObject();
            send.addProperty("mobile", phone);
            send.addProperty("scene", "regist");
            presenter.post("account/sendSmsCode", send, result -> view.updateSendCodeStatus(true));
        });
    }

    /** Checks the SMS code typed for the phone; the registration sends it. */
    public void sendSmsCode(String phone, String smsCode) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("smsCode", smsCode);
        presenter.post("account/checkSmsCode", body, result -> {
            VERIFIED_CODES.put(phone, smsCode);
            view.verifyCode(true);
        });
    }

    /** The provinces with their cities and districts. */
    public void requestImgCode() {
        presenter.post("area/provinces", new JsonObject(), result -> view.getBaseAreaList(
                gson.fromJson(result, new TypeToken<List<GetBaseAreaListResult>>() { }.getType())));
    }

    public void submitRegist(RegistInfoRequ request) {
        if (request.getMobileCode() == null) {
            request.setMobileCode(VERIFIED_CODES.get(request.getLoginMobile()));
        }
        presenter.post("account/regist", gson.toJsonTree(request).getAsJsonObject(), result -> {
            VERIFIED_CODES.remove(request.getLoginMobile());
            view.registOk(request.getLoginMobile());
        });
    }
}
