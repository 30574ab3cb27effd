package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.pending.TakeOutCountRequ;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutCountResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * How many of one recipient's parcels in stock were reminded, were not, and were reminded more
 * than once and are still there (no path for it is named in the code, so this and the backend
 * stand-in share "wb/wxRemind/takeOut/count").
 */
public class TakeOutBoundViewModel {

    public interface CountApi {
        @POST("wb/wxRemind/takeOut/count")
        Call<HttpResult<TakeOutCountResult>> count(@Body TakeOutCountRequ request);
    }

    private final TakeOutCountCallback<TakeOutCountResult> view;
    private final CountApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(CountApi.class);
    private final BackendCalls calls = new BackendCalls();

    public TakeOutBoundViewModel(TakeOutCountCallback<TakeOutCountResult> view) {
        this.view = view;
    }

    public void fetchCounts(String secretMobile) {
        TakeOutCountRequ request = new TakeOutCountRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setSecretMobile(secretMobile);
        calls.enqueue(api.count(request), BackendCalls.Answer.of(view::updateTabCounts, view::onError));
    }

    public void release() {
        calls.cancel();
    }
}
