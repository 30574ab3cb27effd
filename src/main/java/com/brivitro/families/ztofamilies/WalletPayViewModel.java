package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.NoArguRequ;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A recharge of the station's SMS or voice notices paid from the wallet's balance, from the backend
 * at the app's base URL: the image code, which sends the station's SMS code once it passes, then
 * the recharge with that SMS code (the backend takes the price from the balance and adds the
 * notices).
 */
public class WalletPayViewModel {

    public interface WalletPayApi {
        @POST("account/imageCode")
        Call<HttpResult<GraphCodeBean>> imageCode(@Body Map<String, Object> body);

        @POST("account/verifyImageCode")
        Call<HttpResult<Object>> verifyImageCode(@Body Map<String, Object> body);

        @POST("sms/walletRecharge")
        Call<HttpResult<Object>> walletRecharge(@Body Map<String, Object> body);
    }

    private final WalletPayView view;

    private final WalletPayApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WalletPayApi.class);

    private final BackendCalls calls = new BackendCalls();

    public WalletPayViewModel(WalletPayView view) {
        this.view = view;
    }

    public void requestGraphCode() {
        calls.enqueue(api.imageCode(BackendCalls.station()), BackendCalls.Answer.of(view::showGraphCode, view::onRequestError));
    }

    /** Checks the image code typed; one that passes has the SMS code sent to the manager's phone. */
    public void sendSmsCode(String phone, String graphCode, String secretKey) {
        Map<String, Object> body = BackendCalls.station();
        body.put("mobile", phone);
        body.put("imageCode", graphCode);
        body.put("secretKey", secretKey);
        calls.enqueue(api.verifyImageCode(body), BackendCalls.Answer.of(sent -> view.onSmsCodeSent(new NoArguRequ()), view::onSubmitError));
    }

    public void submitSmsRecharge(int count, int type, String smsCode) {
        recharge(count, type, smsCode);
    }

    public void submitCallRecharge(int count, int type, String smsCode) {
        recharge(count, type, smsCode);
    }

    private void recharge(int count, int type, String smsCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("count", count);
        body.put("type", type);
        body.put("verificationCode", smsCode);
        calls.enqueue(api.walletRecharge(body), BackendCalls.Answer.of(done -> view.onRechargeSuccess(new NoArguRequ()), view::onRechargeError));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
