package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockAppCountResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Loads the stock screen's tab counts for the logged-in station (StockRoutes' stock/count). */
public class StockPresenter {

    public interface StockCountApi {
        @POST("stock/count")
        Call<HttpResult<StockAppCountResult>> count(@Body Map<String, Object> request);
    }

    private final StockAppCountListener listener;

    private final BackendCalls calls = new BackendCalls();

    public StockPresenter(StockAppCountListener listener) {
        this.listener = listener;
    }

    public void loadData() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(StockCountApi.class).count(BackendCalls.station()), listener::onAppCountLoaded);
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detach() {
        calls.cancel();
    }
}
