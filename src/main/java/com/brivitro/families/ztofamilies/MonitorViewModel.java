/*
 * Sends each query as a POST through BackendCalls and hands the result to the page's callback, or
 * only a refusal's message to showMessage. Channel and preview queries build a map body from the
 * station's fields plus their own keys. Playback queries fill in the depot code on the caller's
 * request object. release cancels the calls still under way.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.MonitorRequ;
import com.brivitro.marketdomin.entity.result.MonitorChannelResult;
import com.brivitro.marketdomin.entity.result.MonitorResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A monitor device's video at the backend: its channels, and the address of a channel's video,
 * live or played back over a time span or around a waybill's record (found by its bill code).
 */
public class MonitorViewModel {

    public interface Api {
        @POST("monitor/channels")
        Call<HttpResult<List<MonitorChannelResult>>> channels(@Body Map<String, Object> request);

        @POST("monitor/preview")
        Call<HttpResult<MonitorResult>> preview(@Body Map<String, Object> request);

        @POST("monitor/playback")
        Call<HttpResult<MonitorResult>> playback(@Body MonitorRequ request);
    }

    private final MonitorCallback view;
    private final BackendCalls calls = new BackendCalls();

    public MonitorViewModel(MonitorCallback view) {
        this.view = view;
    }

    /**
     * Built anew for every query, so each call uses the base URL current at that moment.
     */
    private Api api() {
        return new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /**
     * The code is dropped; only the message reaches the page.
     */
    private void refused(String message, String code) {
        view.showMessage(message);
    }

    public void queryChannelList(String deviceSn) {
        Map<String, Object> body = BackendCalls.station();
        body.put("snCode", deviceSn);
        calls.enqueue(api().channels(body), BackendCalls.Answer.of(view::onChannelListLoaded, this::refused));
    }

    public void queryPreviewUrl(String deviceName, String deviceSn, String channelSn) {
        Map<String, Object> body = BackendCalls.station();
        body.put("deviceName", deviceName);
        body.put("snCode", deviceSn);
        body.put("channelSn", channelSn);
        calls.enqueue(api().preview(body), BackendCalls.Answer.of(view::onMonitorResult, this::refused));
    }

    /**
     * Both playback queries send the same request to the same path; whether it searches by bill
     * code or by time depends only on the fields the caller set.
     */
    public void queryPlaybackByBillCode(MonitorRequ request) {
        playback(request);
    }

    public void queryPlaybackByTime(MonitorRequ request) {
        playback(request);
    }

    private void playback(MonitorRequ request) {
        // Writes into the caller's object, so any depot code the caller set is overwritten.
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api().playback(request), BackendCalls.Answer.of(view::onMonitorResult, this::refused));
    }

    public void release() {
        calls.cancel();
    }
}
