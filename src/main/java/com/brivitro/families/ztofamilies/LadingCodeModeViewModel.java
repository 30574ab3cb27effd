/*
 * Reads and saves the station's pick-up code settings through a Retrofit API built from the app's
 * base URL. Each request starts from the map that BackendCalls.station() gives, adds its own
 * field, and is queued on the shared BackendCalls. Results and refusals are reported to the
 * LadingCodeModeView. The screen should call dispose when it is done.
 */
package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's pick-up code mode and its lading switch, on the backend at the app's base URL:
 * load the switch, change the mode, turn the switch on or off.
 */
public class LadingCodeModeViewModel {

    /** The station's pick-up code settings, as the backend keeps them. */
    public static class LadingCodeSetting {
        public int mode;
        public int ladingSwitch;
    }

    public interface Api {
        @POST("setting/ladingCodeMode")
        Call<HttpResult<LadingCodeSetting>> ladingCodeMode(@Body Map<String, Object> request);

        @POST("setting/saveLadingCodeMode")
        Call<HttpResult<Boolean>> saveLadingCodeMode(@Body Map<String, Object> request);

        @POST("setting/saveLadingSwitch")
        Call<HttpResult<Boolean>> saveLadingSwitch(@Body Map<String, Object> request);
    }

    private final LadingCodeModeView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public LadingCodeModeViewModel(LadingCodeModeView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        calls.enqueue(api.ladingCodeMode(BackendCalls.station()), new BackendCalls.Answer<LadingCodeSetting>() {
            @Override
            public void onResult(LadingCodeSetting setting) {
                // Only the switch value (1 on, 0 off) reaches the view here, and the status is
                // then made visible. The mode the backend returns is not passed on.
                view.updateCount(setting.ladingSwitch);
                view.updateVisibility(true);
            }

            @Override
            public void onRefused(String message, String code) {
                view.showMessage(message);
            }
        });
    }

    public void changeMode(int mode) {
        Map<String, Object> request = BackendCalls.station();
        request.put("mode", mode);
        // On success the view gets the mode that was requested, not a value read back from the
        // backend. On refusal onFailure lets the screen restore its previous mode.
        calls.enqueue(api.saveLadingCodeMode(request), BackendCalls.Answer.of(done -> view.onModeChanged(mode), (message, code) -> view.onFailure(message)));
    }

    public void setSwitch(boolean open) {
        Map<String, Object> request = BackendCalls.station();
        // The switch is sent as 1 or 0. On success the view receives the same number, so open=true
        // sends ladingSwitch 1 and then calls updateCount(1).
        request.put("ladingSwitch", open ? 1 : 0);
        calls.enqueue(api.saveLadingSwitch(request), new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                view.updateCount(open ? 1 : 0);
                view.updateVisibility(true);
            }

            @Override
            public void onRefused(String message, String code) {
                view.onErrorMessage(message);
            }
        });
    }

    /**
     * Passes cancellation to the shared BackendCalls, which holds every call this view model
     * queued.
     */
    public void dispose() {
        calls.cancel();
    }
}
