/*
 * Loads and saves the urge hours for the depot that BackendCalls.depotCode gives, through two POST
 * calls queued on one BackendCalls and routed to the listener; release cancels what is queued.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.setting.UrgeTimeReq;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's urge time (the hours after which a parcel not picked up is urged), loaded from and
 * saved to the backend at the app's base URL.
 */
public class UrgeTimeViewModel {

    public interface Api {
        @POST("setting/urgeTime")
        Call<HttpResult<Integer>> urgeTime(@Body UrgeTimeReq request);

        @POST("setting/saveUrgeTime")
        Call<HttpResult<Boolean>> saveUrgeTime(@Body UrgeTimeReq request);
    }

    private final IntValueListener<Integer> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public UrgeTimeViewModel(IntValueListener<Integer> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadUrgeTime() {
        // The load sends hours as 0, since request needs a value; the failure lambda hands the
        // listener the code before the message, the reverse of its own order.
        calls.enqueue(api.urgeTime(request(0)), BackendCalls.Answer.of(hours -> view.onUrgeTimeLoaded(hours), (message, code) -> view.onError(code, message)));
    }

    public void saveUrgeTime(int hours) {
        // The Boolean from the backend goes to onModifySuccess as it is; failures go to onFailure,
        // code first.
        calls.enqueue(api.saveUrgeTime(request(hours)), BackendCalls.Answer.of(done -> view.onModifySuccess(done), (message, code) -> view.onFailure(code, message)));
    }

    /**
     * Both calls share this body; only the hours differ between them.
     */
    private static UrgeTimeReq request(int hours) {
        UrgeTimeReq request = new UrgeTimeReq();
        request.setDepotCode(BackendCalls.depotCode());
        request.setHours(hours);
        return request;
    }

    public void release() {
        calls.cancel();
    }
}
