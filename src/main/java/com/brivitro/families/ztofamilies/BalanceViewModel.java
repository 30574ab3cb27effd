package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.SmsBalanceResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The logged-in user's station's SMS and cloud-call counts, from the backend at the app's base URL. */
public class BalanceViewModel {

    public interface SmsBalanceApi {
        @POST("sms/balance")
        Call<HttpResult<SmsBalanceResult>> balance(@Body Map<String, Object> station);
    }

    private final BalanceResultView<SmsBalanceResult> view;

    private final SmsBalanceApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(SmsBalanceApi.class);

    private final BackendCalls calls = new BackendCalls();

    public BalanceViewModel(BalanceResultView<SmsBalanceResult> view) {
        this.view = view;
    }

    public void loadBalance() {
        calls.enqueue(api.balance(BackendCalls.station()), BackendCalls.Answer.of(balance -> view.showBalance(balance), (message, code) -> view.showError(message)));
    }

    /** Stops the calls under way; the view hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
