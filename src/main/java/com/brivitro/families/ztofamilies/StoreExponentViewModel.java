/*
 * Each fetch builds its request from the station's map, runs the call through one shared
 * BackendCalls, and hands the decoded answer to the view; release cancels whatever is still under
 * way.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.StoreExponentBean;
import com.brivitro.marketdomin.entity.result.account.StoreExponentDetailBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's exponent from the backend: its total score with the five measures and their
 * trends, and one measure's values over a period for its chart.
 */
public class StoreExponentViewModel {

    public interface Api {
        @POST("store/exponent")
        Call<HttpResult<StoreExponentBean>> exponent(@Body Map<String, Object> request);

        @POST("store/exponentDetail")
        Call<HttpResult<StoreExponentDetailBean>> detail(@Body Map<String, Object> request);
    }

    private final ExponentView<?> view;
    private final Api api;
    /**
     * Both fetches share this one set of calls, so a single cancel stops either kind.
     */
    private final BackendCalls calls = new BackendCalls();

    public StoreExponentViewModel(ExponentView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void fetchExponents() {
        calls.enqueue(api.exponent(BackendCalls.station()), view::showExponent);
    }

    public void fetchDetail(int type, int period) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", type);
        request.put("period", period);
        // The measure's type is handed back with its values, so the view can tell which chart to
        // fill.
        calls.enqueue(api.detail(request), detail -> view.setChartData(type, detail));
    }

    /**
     * Once released, the view hears no answer from a call still under way.
     */
    public void release() {
        calls.cancel();
    }
}
