/*
 * Posts the station map to store/affiliation and hands the AffiliationResult to the
 * AffiliationView, or the message and code of a refusal. Release cancels the calls under way in
 * the shared BackendCalls.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.AffiliationResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The station's store hierarchy from the backend: its superior store and its lower stores' counts. */
public class HierarchicalStoreViewModel {

    public interface Api {
        @POST("store/affiliation")
        Call<HttpResult<AffiliationResult>> affiliation(@Body Map<String, Object> request);
    }

    private final AffiliationView<AffiliationResult> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    /**
     * The service is built once, on the base URL that BaseNet holds when the view model is made,
     * so it does not see a later change of that URL.
     */
    public HierarchicalStoreViewModel(AffiliationView<AffiliationResult> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadAffiliation() {
        calls.enqueue(api.affiliation(BackendCalls.station()), BackendCalls.Answer.of(result -> view.showAffiliation(result), (message, code) -> view.showMessage(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
