/*
 * Builds its backend interface from the base URL, then sends detail and change requests through
 * one BackendCalls and passes each answer or refusal straight to the DetailView. release cancels
 * whatever that BackendCalls still has pending.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.account.ModifyStoreRelationRequ;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A store linked to the station (its superior, type 0, or one below it, type 1) from the backend,
 * and the changes of that link (left, accepted, let go).
 */
public class DetailViewModel {

    public interface Api {
        @POST("store/relationDetail")
        Call<HttpResult<SubordinateStoreBean>> detail(@Body Map<String, Object> request);

        @POST("store/modifyRelation")
        Call<HttpResult<Boolean>> modify(@Body ModifyStoreRelationRequ request);
    }

    private final DetailView<SubordinateStoreBean> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public DetailViewModel(DetailView<SubordinateStoreBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadDetail(int storeType, String depotCode) {
        // The station's common body gets the store type and the linked store's depot code added
        // before it is sent.
        Map<String, Object> request = BackendCalls.station();
        request.put("storeType", storeType);
        request.put("relationDepotCode", depotCode);
        // A refusal hands the view both the message and the backend's code.
        calls.enqueue(api.detail(request), BackendCalls.Answer.of(store -> view.showStore(store), (message, code) -> view.onError(message, code)));
    }

    public void submitRelation(ModifyStoreRelationRequ request) {
        // The request goes out as the caller built it; the view gets the backend's Boolean answer
        // as it is.
        calls.enqueue(api.modify(request), BackendCalls.Answer.of(done -> view.onRelationModified(done), (message, code) -> view.onError(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
