package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.TransferSmsCountRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.SmsBalanceResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The logged-in user's station's SMS and cloud-call counts, from the backend at the app's base URL. */
public class BalanceViewModel {

    public interface SmsBalanceApi {
        @POST("sms/balance")
        Call<HttpResult<SmsBalanceResult>> balance(@Body Map<String, Object> station);

        @POST("sms/transfer")
        Call<HttpResult<Boolean>> transfer(@Body TransferSmsCountRequ request);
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

    /** The transfer page's account: the phone of the operator logged in, that the SMS code goes to. */
    public void reloadBalance() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null && view instanceof BalanceCallback) {
            ((BalanceCallback<SmsBalanceResult>) view).onStaffPhoneLoaded(user.getMobile());
        }
    }

    /**
     * Moves notices (type 1 SMS, 2 cloud calls) to another station, with the SMS code sent for the
     * station (sms/transfer: no path in the code names it; the view model and stubs/server share
     * it); the page hears it went through as BalanceRefreshEvent, a refusal as a failed request.
     */
    public void transferSms(TransferSmsCountRequ request) {
        request.depotCode = BackendCalls.depotCode();
        calls.enqueue(api.transfer(request), BackendCalls.Answer.of(done -> {
            view.showMessage("转让成功");
            EventBus.getDefault().post(new BalanceRefreshEvent());
        }, (message, code) -> view.showError(message)));
    }

    /** Stops the calls under way; the view hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
