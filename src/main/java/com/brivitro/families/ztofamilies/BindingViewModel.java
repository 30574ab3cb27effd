/*
 * Sends two lookups to the backend through one shared BackendCalls: a site search by branch name
 * and a salesman lookup by branch code. Each request body is a map with a single key. A success
 * goes to the SiteSearchView's list methods, and a refusal shows only the backend's message as a
 * toast, dropping its code. onDestroy cancels the calls through the same BackendCalls.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.realname.SiteInfoBean;
import com.brivitro.marketdomin.entity.result.setting.SalesmanBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The courier's sites whose name holds the text typed, and a site's salesmen, from the backend. */
public class BindingViewModel {

    public interface Api {
        /**
         * Both endpoints take a JSON map body, which keeps each request to a single key.
         */
        @POST("setting/dispatchLocus/sites")
        Call<HttpResult<List<SiteInfoBean>>> sites(@Body Map<String, Object> request);

        @POST("setting/dispatchLocus/salesmen")
        Call<HttpResult<List<SalesmanBean>>> salesmen(@Body Map<String, Object> request);
    }

    private final SiteSearchView<?> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public BindingViewModel(SiteSearchView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void searchSites(String branchName) {
        Map<String, Object> request = new HashMap<>();
        // The typed text is sent as given, null included.
        request.put("branchName", branchName);
        calls.enqueue(api.sites(request), BackendCalls.Answer.of(view::showSites, (message, code) -> view.showToast(message)));
    }

    public void loadSalesmen(String branchCode) {
        Map<String, Object> request = new HashMap<>();
        // The branch code comes from a site that searchSites listed.
        request.put("branchCode", branchCode);
        calls.enqueue(api.salesmen(request), BackendCalls.Answer.of(view::showSalesmen, (message, code) -> view.showToast(message)));
    }

    /**
     * Call this when the view goes away; it cancels whatever calls BackendCalls holds.
     */
    public void onDestroy() {
        calls.cancel();
    }
}
