package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.QueryStockCountRequ;
import com.brivitro.marketdomin.entity.result.StockCountResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Loads the logged-in station's counts of pending parcels from the backend for the pending screens' tabs. */
public class StockCountPresenter {

    public interface StockCountApi {
        @POST("pending/stockCount")
        Call<HttpResult<StockCountResult>> count(@Body QueryStockCountRequ request);
    }

    private final StockCountView view;

    private final BackendCalls calls = new BackendCalls();

    public StockCountPresenter(StockCountView view) {
        this.view = view;
    }

    public void loadStockCount() {
        QueryStockCountRequ request = new QueryStockCountRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(StockCountApi.class).count(request), view::onStockCountLoaded);
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detach() {
        calls.cancel();
    }
}
