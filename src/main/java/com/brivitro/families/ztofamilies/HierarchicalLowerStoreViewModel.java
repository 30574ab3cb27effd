/*
 * Asks the backend for the stores linked under the station and passes the list, or the refusal, to
 * a LowerStoreCallback. Every request goes through the one BackendCalls that clear cancels.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The stores linked under the station, from the backend. */
public class HierarchicalLowerStoreViewModel {

    public interface Api {
        @POST("store/lowerStores")
        Call<HttpResult<List<SubordinateStoreBean>>> lowerStores(@Body Map<String, Object> request);
    }

    private final LowerStoreCallback<SubordinateStoreBean> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public HierarchicalLowerStoreViewModel(LowerStoreCallback<SubordinateStoreBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void requestList() {
        // The body is the station map from BackendCalls.station(). A refusal reaches the callback
        // as code then message, the reverse of the order in which Answer.of hands them over.
        calls.enqueue(api.lowerStores(BackendCalls.station()), BackendCalls.Answer.of(stores -> view.onStoreListLoaded(stores), (message, code) -> view.onStoreListFail(code, message)));
    }

    public void clear() {
        calls.cancel();
    }
}
