/*
 * Asks the backend, through a Retrofit POST to pending/complaintCount whose body is built by
 * BackendCalls.station(), for a count and hands the result to the listener. On failure, the
 * listener gets only the message, as a toast. Every call goes through one BackendCalls, so
 * onDestroy can cancel whatever is still pending.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockCountResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The count of the logged-in station's parcels in stock that a complaint is open on, for the complaints screen's title. */
public class UserAndComplaintCountViewModel {

    public interface ComplaintCountApi {
        @POST("pending/complaintCount")
        Call<HttpResult<StockCountResult>> count(@Body Map<String, Object> request);
    }

    /**
     * Receives both the count and the failure message. It is held until the model is dropped, so
     * onDestroy should be called with the screen.
     */
    private final StockCountListener listener;

    private final BackendCalls calls = new BackendCalls();

    public UserAndComplaintCountViewModel(StockCountListener listener) {
        this.listener = listener;
    }

    /**
     * A new Retrofit service is built for each request, so BaseNet's base URL is read at call
     * time. The failure's code is not passed on.
     */
    public void requestCount() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(ComplaintCountApi.class).count(BackendCalls.station()),
                BackendCalls.Answer.of(listener::onStockCount, (message, code) -> listener.showToast(message)));
    }

    /**
     * Cancels the calls enqueued through this model's BackendCalls. Call it when the screen goes
     * away.
     */
    public void onDestroy() {
        calls.cancel();
    }
}
