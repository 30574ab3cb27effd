package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.TimeoutCountBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Loads the logged-in station's counts of parcels overdue in stock, band by band, for the overdue screen's tabs. */
public class TimeoutMainViewModel {

    public interface TimeoutApi {
        @POST("pending/timeoutCount")
        Call<HttpResult<TimeoutCountBean>> count(@Body Map<String, Object> request);
    }

    private final TimeoutMainView<?> view;

    private final BackendCalls calls = new BackendCalls();

    public TimeoutMainViewModel(TimeoutMainView<?> view) {
        this.view = view;
    }

    public void loadTimeoutCount() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(TimeoutApi.class).count(BackendCalls.station()), view::onCountLoaded);
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
