/*
 * Sends the requests of one complaint work order's page to the backend and hands each answer to
 * the page's view. Each request body starts from BackendCalls.station(), and order() adds the
 * order's tid. All calls go through one BackendCalls, so release() can cancel them together.
 * Failures arrive as (message, code), and the lambdas pass them on in the order each view method
 * takes.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One complaint work order on the backend: the order, the companies' logos, the station's answer
 * to it, and its transfer to headquarters.
 */
public class ComplaintWbDetailViewModel {

    /**
     * Each endpoint posts the request map as its body and answers with an HttpResult around its
     * payload.
     */
    public interface ComplaintWbDetailApi {
        @POST("complaint/detail")
        Call<HttpResult<ComplaintWbItemBean>> detail(@Body Map<String, Object> request);

        @POST("complaint/companies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> companies(@Body Map<String, Object> request);

        @POST("complaint/dispose")
        Call<HttpResult<Boolean>> dispose(@Body Map<String, Object> request);

        @POST("complaint/transfer")
        Call<HttpResult<Boolean>> transfer(@Body Map<String, Object> request);
    }

    private final ComplaintWbDetailView<?> view;

    /**
     * Built when the model is constructed, against the base URL that BaseNet gives at that moment.
     */
    private final ComplaintWbDetailApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ComplaintWbDetailApi.class);

    private final BackendCalls calls = new BackendCalls();

    public ComplaintWbDetailViewModel(ComplaintWbDetailView<?> view) {
        this.view = view;
    }

    public void loadDetail(String tid) {
        // The view's onError takes the code first, so the failure lambda swaps the two values.
        calls.enqueue(api.detail(order(tid)), BackendCalls.Answer.of(view::bindDetail, (message, code) -> view.onError(code, message)));
    }

    /** The companies' logos, for an order that came without its own. */
    public void reload() {
        calls.enqueue(api.companies(BackendCalls.station()), BackendCalls.Answer.of(view::onConfigLoaded, (message, code) -> view.onError(code, message)));
    }

    public void submitProcessResult(String tid, String content) {
        Map<String, Object> request = order(tid);
        request.put("disposeContent", content);
        // The Boolean the backend returns is not read: any success counts as saved. A failure
        // shows the message as a toast before the view hears of it.
        calls.enqueue(api.dispose(request), BackendCalls.Answer.of(done -> view.onDetailUpdated(), (message, code) -> {
            ToastUtils.show(message);
            view.onError(code, message);
        }));
    }

    /** Transfers the order to headquarters; a network failure is an error, a refusal a failure. */
    public void fetchTransferStatus(String tid, String companyCode) {
        Map<String, Object> request = order(tid);
        request.put("companyCode", companyCode);
        calls.enqueue(api.transfer(request), BackendCalls.Answer.of(view::onTransferSuccess, (message, code) -> {
            // Only a message equal to BackendCalls.NETWORK_ERROR counts as a network failure; any
            // other message goes to onTransferFailed.
            if (BackendCalls.NETWORK_ERROR.equals(message)) {
                view.onTransferError(message, code);
            } else {
                view.onTransferFailed(code, message);
            }
        }));
    }

    /**
     * The station's base body plus this order's tid, shared by the detail, dispose and transfer
     * requests.
     */
    private static Map<String, Object> order(String tid) {
        Map<String, Object> request = BackendCalls.station();
        request.put("tid", tid);
        return request;
    }

    /**
     * Cancels through the one BackendCalls that every request of this model was enqueued on.
     */
    public void release() {
        calls.cancel();
    }
}
