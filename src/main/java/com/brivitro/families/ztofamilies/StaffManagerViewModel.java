/*
 * Loads one page of the station's staff per loadStaffs call through a single Retrofit call
 * enqueued on BackendCalls, whose calls release cancels. The list, or the refusal's message and
 * code, reaches the BaseListCallback.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.account.StaffResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The station's staff from the backend, a page at a time, those whose name or phone hold a keyword. */
public class StaffManagerViewModel {

    public interface Api {
        @POST("staff/list")
        Call<HttpResult<BaseListResult<StaffResult>>> list(@Body Map<String, Object> body);
    }

    private final BaseListCallback<StaffResult> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public StaffManagerViewModel(BaseListCallback<StaffResult> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadStaffs(int page, String keyword) {
        Map<String, Object> body = BackendCalls.station();
        body.put("pageIndex", page);
        // Page size is fixed at 50, while page and keyword go to the backend as given, including a
        // null or empty keyword.
        body.put("pageSize", 50);
        body.put("queryParam", keyword);
        calls.enqueue(api.list(body), BackendCalls.Answer.of(staffs -> view.onListLoaded(staffs), (message, code) -> view.onRequestFailed(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
