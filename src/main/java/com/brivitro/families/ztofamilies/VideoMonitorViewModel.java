/*
 * Sends list and unbind requests as Retrofit POSTs to the backend's monitor endpoints, each body
 * starting from BackendCalls.station(), and passes results to the MonitorListCallback. Failures
 * from both requests reach its onError. All calls share one BackendCalls, so clear cancels
 * whatever is still pending.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.UnBindResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The monitor devices bound to the store at the backend: a page of them, and one unbound by its SN. */
public class VideoMonitorViewModel {

    /**
     * Fixed page size sent with every list request.
     */
    static final int PAGE_SIZE = 10;

    public interface Api {
        @POST("monitor/list")
        Call<HttpResult<BaseListResult<MonitorItemBean>>> list(@Body Map<String, Object> request);

        @POST("monitor/unbind")
        Call<HttpResult<UnBindResult>> unbind(@Body Map<String, Object> request);
    }

    private final MonitorListCallback<MonitorItemBean> view;
    private final BackendCalls calls = new BackendCalls();

    public VideoMonitorViewModel(MonitorListCallback<MonitorItemBean> view) {
        this.view = view;
    }

    /**
     * A new service is built per request, so BaseNet's base URL is read at call time.
     */
    private Api api() {
        return new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load(int page) {
        Map<String, Object> body = BackendCalls.station();
        // The page index is sent exactly as given; this code neither checks it nor assumes a first
        // page of 0 or 1.
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        calls.enqueue(api().list(body), BackendCalls.Answer.of(view::onListLoaded, this::refused));
    }

    public void unbind(String snCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("snCode", snCode);
        // onUnbound receives the backend's result; the list is not reloaded here.
        calls.enqueue(api().unbind(body), BackendCalls.Answer.of(view::onUnbound, this::refused));
    }

    /**
     * Swaps the order: the Answer gives the message first, while onError takes the code first.
     */
    private void refused(String message, String code) {
        view.onError(code, message);
    }

    /**
     * Cancels the calls enqueued through this model; call it when the screen goes away.
     */
    public void clear() {
        calls.cancel();
    }
}
