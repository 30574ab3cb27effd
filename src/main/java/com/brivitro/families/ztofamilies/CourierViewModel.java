package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A courier's application to take the station's mail orders, sent for the logged-in station to the
 * backend at the app's base URL (mail/applyCourier: no path in the code names it; the view model
 * and stubs/server share it).
 */
public class CourierViewModel {

    public interface CourierApi {
        @POST("mail/applyCourier")
        Call<HttpResult<Boolean>> apply(@Body MailCourierBean request);
    }

    private final BooleanCallback<Boolean> callback;

    private final CourierApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(CourierApi.class);

    private final BackendCalls calls = new BackendCalls();

    public CourierViewModel(BooleanCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void submit(MailCourierBean courier) {
        courier.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.apply(courier), BackendCalls.Answer.of(callback::onBooleanResult, callback::onError));
    }

    public void clear() {
        calls.cancel();
    }
}
