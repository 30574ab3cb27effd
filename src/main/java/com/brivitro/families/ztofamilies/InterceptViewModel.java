/*
 * Each call starts from the station fields that BackendCalls supplies, adds the fields for a page,
 * an add or a delete, and queues a Retrofit call through one shared BackendCalls. Successes go to
 * the matching view method. A refused list goes to onRequestFailed, while a refused add or delete
 * goes to onRequestError. release cancels what is still queued through this instance.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.wb.intercept.InterceptWbResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's intercepted waybills at the backend: a page of them (those whose bill code holds
 * the keyword), a bill added with its remark, one deleted by its id.
 */
public class InterceptViewModel {

    /**
     * Sent as pageSize with every list request; the caller chooses pageIndex.
     */
    static final int PAGE_SIZE = 10;

    public interface Api {
        @POST("wb/intercept/list")
        Call<HttpResult<BaseListResult<InterceptWbResult>>> list(@Body Map<String, Object> request);

        @POST("wb/intercept/addBatch")
        Call<HttpResult<Boolean>> addBatch(@Body Map<String, Object> request);

        @POST("wb/intercept/delete")
        Call<HttpResult<Boolean>> delete(@Body Map<String, Object> request);
    }

    private final InterceptListView<InterceptWbResult> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public InterceptViewModel(InterceptListView<InterceptWbResult> view) {
        this.view = view;
        // Built once, against the base URL as it stands when the view model is made.
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load(int page, String keyword) {
        Map<String, Object> body = BackendCalls.station();
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        body.put("keyword", keyword);
        calls.enqueue(api.list(body), BackendCalls.Answer.of(result -> view.onListLoaded(result), (message, code) -> view.onRequestFailed(message, code)));
    }

    /** Adds the intercept of a bill: its code and remark, in that order. */
    public void addBatch(String[] billInfos) {
        Map<String, Object> body = BackendCalls.station();
        // Missing entries are sent as empty strings, so a one-element array adds the bill with an
        // empty remark; entries after the second are ignored.
        body.put("billCode", billInfos.length > 0 ? billInfos[0] : "");
        body.put("remark", billInfos.length > 1 ? billInfos[1] : "");
        calls.enqueue(api.addBatch(body), BackendCalls.Answer.of(added -> view.onAddSuccess(added), (message, code) -> view.onRequestError(message, code)));
    }

    public void delete(String id) {
        Map<String, Object> body = BackendCalls.station();
        // The id is sent exactly as given.
        body.put("id", id);
        calls.enqueue(api.delete(body), BackendCalls.Answer.of(deleted -> view.onDeleteSuccess(deleted), (message, code) -> view.onRequestError(message, code)));
    }

    public void release() {
        // Cancels the calls queued through this instance's BackendCalls.
        calls.cancel();
    }
}
