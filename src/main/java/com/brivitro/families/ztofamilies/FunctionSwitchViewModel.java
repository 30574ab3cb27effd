package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's function switches (recognising the express company, keeping the waybill's picture
 * on inbound and on quick inbound), read from and saved to the backend; the quick inbound's light
 * is the device's own, kept by the page.
 */
public class FunctionSwitchViewModel {

    /** No path in the code names these: SettingRoutes serves the same ones. */
    public interface Api {
        @POST("setting/functionSwitch")
        Call<HttpResult<Boolean>> functionSwitch(@Body Map<String, Object> request);

        @POST("setting/saveFunctionSwitch")
        Call<HttpResult<Boolean>> saveFunctionSwitch(@Body Map<String, Object> request);
    }

    private final SwitchStateView<Boolean> view;

    private final Api api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);

    private final BackendCalls calls = new BackendCalls();

    public FunctionSwitchViewModel(SwitchStateView<Boolean> view) {
        this.view = view;
    }

    private void load(String type) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", type);
        calls.enqueue(api.functionSwitch(request), BackendCalls.Answer.of(view::setSwitchChecked, (message, code) -> view.showMessage(message)));
    }

    private void save(String type, boolean open) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", type);
        request.put("open", open);
        calls.enqueue(api.saveFunctionSwitch(request), BackendCalls.Answer.of(saved -> view.setSwitchChecked(open), (message, code) -> {
            view.showMessage(message);
            view.setSwitchChecked(!open);
        }));
    }

    public void loadDiscernEc() {
        load("discernEc");
    }

    public void loadSavePic() {
        load("savePic");
    }

    public void loadQuickSavePic() {
        load("quickSavePic");
    }

    public void saveDiscernEc(boolean open) {
        save("discernEc", open);
    }

    public void saveSavePic(boolean open) {
        save("savePic", open);
    }

    public void saveQuickSavePic(boolean open) {
        save("quickSavePic", open);
    }

    public void saveQuickLight(boolean open) {
        view.setSwitchChecked(open);
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
