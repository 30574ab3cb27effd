/*
 * Sends the waiting-inbound requests through a Retrofit interface built on the app's base URL and
 * hands each answer to the ListDataCallback view. Every request goes through the shared
 * BackendCalls, which reports either onResult or onRefused. List loads, the detail and the three
 * operations route those two outcomes to different view methods. release passes cancellation to
 * the same BackendCalls that queued the calls.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BasicWbDetilRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInboundFilterRequ;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbDetailResult;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.brivitro.marketdomin.entity.result.wb.inbound.WaitingOperationResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's parcels announced but not taken in yet, from the backend: a page of them (by
 * the operator's filters, or those matching a typed or scanned code), one's receiver, and the
 * chosen ones taken in, given to the courier or called again. No path for the list is named in
 * the code, so this and the backend stand-in share "wb/waitingInbound/list"; the operations are
 * those of the waybill detail.
 */
public class WaitingInboundViewModel {

    public interface WaitingApi {
        @POST("wb/waitingInbound/list")
        Call<HttpResult<List<WaitingInboundWbResult>>> list(@Body WaitingInboundFilterRequ request);

        @POST("waybill/detail")
        Call<HttpResult<WbDetailInfo>> detail(@Body BasicWbDetilRequ request);

        @POST("waybill/waitingInbound/confirm")
        Call<HttpResult<Boolean>> inbound(@Body WaitingInbounOperationRequ request);

        @POST("waybill/waitingInbound/dispatch")
        Call<HttpResult<Boolean>> dispatch(@Body WaitingInbounOperationRequ request);

        @POST("waybill/waitingInbound/recall")
        Call<HttpResult<Boolean>> recall(@Body WaitingInbounOperationRequ request);
    }

    private final ListDataCallback<WaitingInboundWbResult> view;
    private final BaseInfoConfigDao companies;
    /**
     * Created once per view model; all five endpoints resolve against BaseNet's base URL.
     */
    private final WaitingApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WaitingApi.class);
    private final BackendCalls calls = new BackendCalls();

    public WaitingInboundViewModel(ListDataCallback<WaitingInboundWbResult> view, BaseInfoConfigDao companies) {
        this.view = view;
        this.companies = companies;
    }

    /** The companies kept, that the list's rows take their names and logos from. */
    public void loadCount() {
        // Makes no backend call: the DAO's express companies go straight to the view.
        view.onBaseInfoLoaded(companies.getExpressCompanies());
    }

    /**
     * loadFilteredList and loadByCode post to the same endpoint; only the request the caller fills
     * in tells them apart.
     */
    public void loadFilteredList(WaitingInboundFilterRequ request) {
        loadList(request);
    }

    public void loadByCode(WaitingInboundFilterRequ request) {
        loadList(request);
    }

    private void loadList(WaitingInboundFilterRequ request) {
        // A loaded page goes to onListLoaded; a refusal goes to updateList with its message and
        // code.
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> view.onListLoaded(result), (message, code) -> view.updateList(message, code)));
    }

    public void loadDetail(BasicWbDetilRequ request) {
        calls.enqueue(api.detail(request), new BackendCalls.Answer<WbDetailInfo>() {
            @Override
            public void onResult(WbDetailInfo result) {
                // The view needs only the receiver's phone, so a new detail result carries just
                // that value, copied from the general waybill detail.
                WaitingInboundWbDetailResult detail = new WaitingInboundWbDetailResult();
                detail.setReceiverMobile(result.getReceiveManMobile());
                view.onDetailLoaded(detail);
            }

            @Override
            public void onRefused(String message, String code) {
                view.showWarning(message, code);
            }
        });
    }

    public void inbound(WaitingInbounOperationRequ request) {
        operate(api.inbound(request), request, WaitingOperationResult.OPERATE_TYPE_INBOUND);
    }

    public void dispatch(WaitingInbounOperationRequ request) {
        operate(api.dispatch(request), request, WaitingOperationResult.OPERATE_TYPE_DISPATCH);
    }

    public void recall(WaitingInbounOperationRequ request) {
        operate(api.recall(request), request, WaitingOperationResult.OPERATE_TYPE_CLOUD_CALL);
    }

    private void operate(Call<HttpResult<Boolean>> call, WaitingInbounOperationRequ request, int type) {
        calls.enqueue(call, new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                WaitingOperationResult result = new WaitingOperationResult();
                // The type tells the view which operation finished, since all three report through
                // onOperationSuccess.
                result.setOperateType(type);
                // All or nothing: true counts every waybill in the request, while false or null
                // counts 0, and Boolean.TRUE.equals avoids an unboxing error on null. For example,
                // three waybills sent with true returned gives 3, and false gives 0.
                result.setSuccessCount(Boolean.TRUE.equals(done) ? request.getList().size() : 0);
                view.onOperationSuccess(result);
            }

            @Override
            public void onRefused(String message, String code) {
                // Refusals of all three operations go to onWarning, while a refused detail goes to
                // showWarning.
                view.onWarning(message, code);
            }
        });
    }

    public void release() {
        calls.cancel();
    }
}
