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

    public void loadSalesmen(int pageIndex) {
        Map<String, Object> request = BackendCalls.station();
        request.put("pageIndex", pageIndex);
        request.put("pageSize", 10);
        calls.enqueue(api.list(request), new BackendCalls.Answer<List<SalesmanResult>>() {
            @Override
            public void onResult(List<SalesmanResult> salesmen) {
                list.onLoadSuccess(salesmen);
            }

            @Override
            public void onRefused(String message, String code) {
                list.onLoadFailed(message, code);
            }
        });
    }

    public void loadConfig() {
        calls.enqueue(api.companies(BackendCalls.station()), new BackendCalls.Answer<List<BaseInfoConfigEntity>>() {
            @Override
            public void onResult(List<BaseInfoConfigEntity> companies) {
                list.onConfigLoaded(companies);
            }

            @Override
            public void onRefused(String message, String code) {
                list.onRetryFailed(message, code);
            }
        });
    }

    public void loadSettings() {
        calls.enqueue(api.joinSwitch(BackendCalls.station()), new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean on) {
                list.onSwitchResult(on);
            }

            @Override
            public void onRefused(String message, String code) {
                list.onSubmitFailed(message, code);
            }
        });
    }

    public void setSwitch(boolean on) {
        Map<String, Object> request = BackendCalls.station();
        request.put("on", on);
        calls.enqueue(api.setJoinSwitch(request), new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                list.onToggleResult(done);
            }

            @Override
            public void onRefused(String message, String code) {
                list.onSwitchFailed(message, code);
            }
        });
    }

    public void getSalesmanInfo(String id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        calls.enqueue(api.detail(request), new BackendCalls.Answer<SalesmanResult>() {
            @Override
            public void onResult(SalesmanResult salesman) {
                info.onSalesmanLoaded(salesman);
            }

            @Override
            public void onRefused(String message, String code) {
                info.onLoadFailed(message, code);
            }
        });
    }

    public void changeStatus(String id, int status) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        request.put("status", status);
        calls.enqueue(api.changeStatus(request), new BackendCalls.Answer<SalesmanResult>() {
            @Override
            public void onResult(SalesmanResult salesman) {
                info.onStatusChanged(salesman);
            }

            @Override
            public void onRefused(String message, String code) {
                info.onActionFailed(message, code);
            }
        });
    }

    public void release() {
        calls.cancel();
    }

    public void destroy() {
        release();
    }
}
