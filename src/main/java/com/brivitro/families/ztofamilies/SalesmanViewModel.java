/*
 * Each instance serves one page, and the constructor used decides which. One constructor binds a
 * list binder and the other a salesman info view, and the field not bound stays null. A list-page
 * model should only call the list, company and switch loads, and an info-page model only
 * getSalesmanInfo and changeStatus. Every request starts from the map BackendCalls.station()
 * returns, with its own fields added. It is enqueued through the one BackendCalls holder, and
 * BackendCalls.Answer routes each answer to a success or a failure method of the bound view.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The salesmen who deliver to the station, from the backend: the list a page at a time with the
 * express companies that name them, the switch that lets salesmen join the store, one salesman and
 * a change of its cooperation (1 accepted, 2 refused, 3 ended).
 */
public class SalesmanViewModel {

    public interface Api {
        @POST("salesman/list")
        Call<HttpResult<List<SalesmanResult>>> list(@Body Map<String, Object> request);

        @POST("salesman/companies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> companies(@Body Map<String, Object> request);

        @POST("salesman/joinSwitch")
        Call<HttpResult<Boolean>> joinSwitch(@Body Map<String, Object> request);

        @POST("salesman/setJoinSwitch")
        Call<HttpResult<Boolean>> setJoinSwitch(@Body Map<String, Object> request);

        @POST("salesman/detail")
        Call<HttpResult<SalesmanResult>> detail(@Body Map<String, Object> request);

        @POST("salesman/changeStatus")
        Call<HttpResult<SalesmanResult>> changeStatus(@Body Map<String, Object> request);
    }

    private ItemBinder<SalesmanResult> list;
    private SalesmanInfoView<SalesmanResult> info;
    private final Api api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    private final BackendCalls calls = new BackendCalls();

    public SalesmanViewModel(ItemBinder<SalesmanResult> list) {
        this.list = list;
    }

    public SalesmanViewModel(SalesmanInfoView<SalesmanResult> info) {
        this.info = info;
    }

    /**
     * The page size is fixed at 10, and pageIndex goes to the backend unchanged; each page's rows
     * reach onLoadSuccess in one call.
     */
    public void loadSalesmen(int pageIndex) {
        Map<String, Object> request = BackendCalls.station();
        request.put("pageIndex", pageIndex);
        request.put("pageSize", 10);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(salesmen -> list.onLoadSuccess(salesmen), (message, code) -> list.onLoadFailed(message, code)));
    }

    /**
     * A failure here goes to onRetryFailed rather than onLoadFailed, so the list page can tell a
     * failed company load from a failed salesman page.
     */
    public void loadConfig() {
        calls.enqueue(api.companies(BackendCalls.station()), BackendCalls.Answer.of(companies -> list.onConfigLoaded(companies), (message, code) -> list.onRetryFailed(message, code)));
    }

    public void loadSettings() {
        calls.enqueue(api.joinSwitch(BackendCalls.station()), BackendCalls.Answer.of(on -> list.onSwitchResult(on), (message, code) -> list.onSubmitFailed(message, code)));
    }

    /**
     * The wanted state is sent under "on", but onToggleResult gets the backend's Boolean answer,
     * not the state that was asked for.
     */
    public void setSwitch(boolean on) {
        Map<String, Object> request = BackendCalls.station();
        request.put("on", on);
        calls.enqueue(api.setJoinSwitch(request), BackendCalls.Answer.of(done -> list.onToggleResult(done), (message, code) -> list.onSwitchFailed(message, code)));
    }

    public void getSalesmanInfo(String id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        calls.enqueue(api.detail(request), BackendCalls.Answer.of(salesman -> info.onSalesmanLoaded(salesman), (message, code) -> info.onLoadFailed(message, code)));
    }

    /**
     * status is sent as given, with no range check here; the updated salesman that the backend
     * returns goes to onStatusChanged.
     */
    public void changeStatus(String id, int status) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        request.put("status", status);
        calls.enqueue(api.changeStatus(request), BackendCalls.Answer.of(salesman -> info.onStatusChanged(salesman), (message, code) -> info.onActionFailed(message, code)));
    }

    /**
     * Cancels the calls the BackendCalls holder still has, so that no answer reaches the list or
     * info view after the page has gone.
     */
    public void release() {
        calls.cancel();
    }

    /**
     * Does nothing beyond release.
     */
    public void destroy() {
        release();
    }
}
