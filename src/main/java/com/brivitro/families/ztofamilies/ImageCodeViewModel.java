package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The image code that guards sending an SMS code, from the backend at the app's base URL: loads
 * one for the screen, and checks what the user typed against it; a code that passes has the SMS
 * code sent and the countdown started, one that fails is told and a new image code is loaded.
 */
public class ImageCodeViewModel {

    public interface ImageCodeApi {
        @POST("account/imageCode")
        Call<HttpResult<GraphCodeBean>> imageCode(@Body Map<String, String> body);

        @POST("account/verifyImageCode")
        Call<HttpResult<Object>> verifyImageCode(@Body Map<String, String> body);
    }

    private final BlacklistToastView view;

    private final ImageCodeApi api;

    private final BackendCalls calls = new BackendCalls();

    public ImageCodeViewModel(BlacklistToastView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(ImageCodeApi.class);
    }

    public void init() {
        refreshImageCode();
    }

    public void refreshImageCode() {
        calls.enqueue(api.imageCode(new HashMap<>()), new BackendCalls.Answer<GraphCodeBean>() {
            @Override
            public void onResult(GraphCodeBean graphCode) {
                view.onGraphCodeLoaded(graphCode);
            }
        });
    }

    public void verifyImageCode(String depotCode, String imageCode, String secretKey) {
        Map<String, String> body = new HashMap<>();
        body.put("depotCode", depotCode);
        body.put("imageCode", imageCode);
        body.put("secretKey", secretKey);
        calls.enqueue(api.verifyImageCode(body), new BackendCalls.Answer<Object>() {
            @Override
            public void onResult(Object result) {
                view.onCountdownStarted(true);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onSendFailed(message, code);
                refreshImageCode();
            }
        });
    }

    public void release() {
        calls.cancel();
    }
}
