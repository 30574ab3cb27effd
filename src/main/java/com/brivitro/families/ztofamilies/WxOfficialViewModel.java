package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.families.ztofamilies.business.account.ui.WxOfficialInsideFragment;
import com.brivitro.marketdomin.entity.result.account.WxQrResultBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's official-account codes at the backend: the tab's code (its fans code or its
 * mini-program code) asked for, or made anew on a refresh.
 */
public class WxOfficialViewModel {

    public interface Api {
        @POST("account/wxOfficial/qrCode")
        Call<HttpResult<WxQrResultBean>> qrCode(@Body Map<String, Object> request);
    }

    private final WxOfficialInsideFragment view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public WxOfficialViewModel(WxOfficialInsideFragment view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** The tab's code as the backend holds it. */
    public void requestQr() {
        ask(view.qrType, false);
    }

    /**
     * A refresh of the tab's code: a new one for a code the backend has given (url), the one it
     * holds before that ("invaild" stands for none yet). The public account's code is the app's.
     */
    public void generateQr(Context context, String url, WxOfficialView page, String qrType, String expiryTime) {
        if ("shop_fans".equals(qrType) || "shop_small_program".equals(qrType)) {
            ask(qrType, url != null && !"invaild".equals(url));
        }
    }

    private void ask(String qrType, boolean refresh) {
        Map<String, Object> body = BackendCalls.station();
        body.put("qrType", qrType);
        body.put("refresh", refresh);
        calls.enqueue(api.qrCode(body), BackendCalls.Answer.of(result -> view.showQrResult(result), (message, code) -> view.showToast(message)));
    }

    public void release() {
        calls.cancel();
    }
}
