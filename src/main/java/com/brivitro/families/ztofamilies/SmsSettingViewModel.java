/*
 * Loads and saves the station's SMS, manual-send and phone-recognition switches through one
 * Retrofit Api, each request body being the station map from BackendCalls.station() with at most
 * two added entries. Every call goes through one BackendCalls, so dispose cancels whatever is
 * still running. Each answer extends the inner Answer, which ignores a result and shows a
 * refusal's message. The save methods add putting the switch back to !open on refusal, so the
 * screen returns to its earlier state.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.OcrLocalResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's message settings on the backend at the app's base URL: whether an SMS goes out
 * after an inbound, whether notices are sent by hand instead, and the phone recognition switches.
 * A refused save puts the switch back to what it was.
 */
public class SmsSettingViewModel {

    public interface Api {
        @POST("setting/smsSwitch")
        Call<HttpResult<Boolean>> smsSwitch(@Body Map<String, Object> request);

        @POST("setting/saveSmsSwitch")
        Call<HttpResult<Boolean>> saveSmsSwitch(@Body Map<String, Object> request);

        @POST("setting/manualSend")
        Call<HttpResult<Boolean>> manualSend(@Body Map<String, Object> request);

        @POST("setting/saveManualSend")
        Call<HttpResult<Boolean>> saveManualSend(@Body Map<String, Object> request);

        @POST("setting/ocrLocalSwitches")
        Call<HttpResult<List<OcrLocalResult>>> ocrLocalSwitches(@Body Map<String, Object> request);

        @POST("setting/saveOcrLocalSwitch")
        Call<HttpResult<Boolean>> saveOcrLocalSwitch(@Body Map<String, Object> request);
    }

    /**
     * Receives the switch states, and the refusal messages that the inner Answer passes on.
     */
    private final CommonView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public SmsSettingViewModel(CommonView view) {
        this.view = view;
        // The Api is bound to the base URL read when this object is built, so a base URL that
        // changes later is not picked up here.
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** The SMS switch and the manual send switch. */
    public void loadSettings() {
        // These are two independent requests, and each answer sets only its own switch, so the
        // order in which they arrive does not matter.
        loadSmsSwitch();
        loadManualSendSwitch();
    }

    public void loadSmsSwitch() {
        calls.enqueue(api.smsSwitch(BackendCalls.station()), new Answer<Boolean>() {
            @Override
            public void onResult(Boolean open) {
                // Boolean.TRUE.equals turns a null result into unchecked, as well as false.
                view.setMainSwitchChecked(Boolean.TRUE.equals(open));
            }
        });
    }

    public void loadManualSendSwitch() {
        calls.enqueue(api.manualSend(BackendCalls.station()), new Answer<Boolean>() {
            @Override
            public void onResult(Boolean open) {
                view.setManualSwitchChecked(Boolean.TRUE.equals(open));
            }
        });
    }

    public void loadOcrLocalSwitches() {
        calls.enqueue(api.ocrLocalSwitches(BackendCalls.station()), new Answer<List<OcrLocalResult>>() {
            @Override
            public void onResult(List<OcrLocalResult> switches) {
                // The list is handed over as it came, null included.
                view.updateSwitchStatuses(switches);
            }
        });
    }

    public void updateSmsSwitch(boolean open) {
        // Success leaves the switch as the user set it; only a refusal flips it back after the
        // message shows.
        calls.enqueue(api.saveSmsSwitch(request("open", open)), new Answer<Boolean>() {
            @Override
            public void onRefused(String message, String code) {
                super.onRefused(message, code);
                view.setMainSwitchChecked(!open);
            }
        });
    }

    public void updateManualSend(boolean open) {
        calls.enqueue(api.saveManualSend(request("open", open)), new Answer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                // Unlike the SMS switch, success here also sets the switch explicitly to the saved
                // state.
                view.setManualSwitchChecked(open);
            }

            @Override
            public void onRefused(String message, String code) {
                // super shows the refusal message before the switch is restored.
                super.onRefused(message, code);
                view.setManualSwitchChecked(!open);
            }
        });
    }

    public void updateSwitch(String typeCode, boolean open) {
        // The OCR switch is sent as the text "1" or "0", for example open true gives typeValue
        // "1", with its typeCode added beside it.
        Map<String, Object> request = request("typeValue", open ? "1" : "0");
        request.put("typeCode", typeCode);
        calls.enqueue(api.saveOcrLocalSwitch(request), new Answer<Boolean>() {
            @Override
            public void onRefused(String message, String code) {
                super.onRefused(message, code);
                view.setSwitchStatus(typeCode, !open);
            }
        });
    }

    /**
     * Starts from the station map and adds one entry; callers may add more, as updateSwitch does
     * with typeCode.
     */
    private static Map<String, Object> request(String name, Object value) {
        Map<String, Object> request = BackendCalls.station();
        request.put(name, value);
        return request;
    }

    public void dispose() {
        calls.cancel();
    }

    /** An answer whose refusal the screen shows. */
    private abstract class Answer<T> implements BackendCalls.Answer<T> {
        /**
         * An empty default lets the save answers override only onRefused.
         */
        @Override
        public void onResult(T result) {
        }

        @Override
        public void onRefused(String message, String code) {
            view.showMessage(message);
        }
    }
}
