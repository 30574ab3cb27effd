package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.account.ApplySuperiorStoreRequ;
import com.brivitro.marketdomin.entity.request.account.QueryStoreInfoByDPRequ;
import com.brivitro.marketdomin.entity.result.account.StoreInfoResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's links to other stores, from the backend at the app's base URL: a store looked up by
 * its code, then linked as the station's superior (up) or as one below it (down).
 */
public class HierarchicalAddStoreViewModel {

    public interface StoreLinkApi {
        @POST("account/storeInfo")
        Call<HttpResult<StoreInfoResult>> storeInfo(@Body QueryStoreInfoByDPRequ request);

        @POST("account/applySuperiorStore")
        Call<HttpResult<Boolean>> applySuperior(@Body ApplySuperiorStoreRequ request);

        @POST("account/addSubordinateStore")
        Call<HttpResult<Boolean>> addSubordinate(@Body ApplySuperiorStoreRequ request);
    }

    private final AddStoreCallback<Object> view;

    private final StoreLinkApi api;

    private final BackendCalls calls = new BackendCalls();

    @SuppressWarnings("unchecked")
    public HierarchicalAddStoreViewModel(AddStoreCallback<?> view) {
        this.view = (AddStoreCallback<Object>) view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(StoreLinkApi.class);
    }

    /** The store of that code, with its superior and its phone. */
    public void searchStore(String code) {
        QueryStoreInfoByDPRequ request = new QueryStoreInfoByDPRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setSearchParam(code);
        calls.enqueue(api.storeInfo(request), new Answer<StoreInfoResult>() {
            @Override
            public void onResult(StoreInfoResult store) {
                view.onStoreInfoLoaded(store);
            }
        });
    }

    public void queryDepot(String code) {
        searchStore(code);
    }

    /** The station asks the store of that code to be its superior. */
    public void addUpStore(String code, String parentDepotName, String mobile) {
        ApplySuperiorStoreRequ request = request(mobile);
        request.setDepotCode(BackendCalls.depotCode());
        request.setParentDepotCode(code);
        request.setParentDepotName(parentDepotName);
        calls.enqueue(api.applySuperior(request), added());
    }

    /** The store of that code goes below the station. */
    public void addDownStore(String code, String parentDepotName, String mobile) {
        ApplySuperiorStoreRequ request = request(mobile);
        request.setDepotCode(code);
        request.setParentDepotCode(BackendCalls.depotCode());
        request.setParentDepotName(parentDepotName);
        calls.enqueue(api.addSubordinate(request), added());
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    private static ApplySuperiorStoreRequ request(String mobile) {
        ApplySuperiorStoreRequ request = new ApplySuperiorStoreRequ();
        request.setApplyDepotCode(BackendCalls.depotCode());
        request.setMobile(mobile);
        return request;
    }

    private Answer<Boolean> added() {
        return new Answer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                view.onAddStoreResult(Boolean.TRUE.equals(done));
            }
        };
    }

    private abstract class Answer<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            view.onStoreFail(message, code);
        }
    }
}
