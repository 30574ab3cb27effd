/*
 * Fills a bind request with the serial number, the device name and the store's depot code, and
 * sends it through BackendCalls. The page hears either that the device is bound or the backend's
 * message and status. release cancels the calls still under way.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.setting.MonitorDeviceSNReq;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Binds a monitor device, by its serial number and a name, to the store at the backend. */
public class MonitorBindingViewModel {

    public interface Api {
        @POST("monitor/bind")
        Call<HttpResult<Boolean>> bind(@Body MonitorDeviceSNReq request);
    }

    private final MonitorBindingCallback<?> view;
    private final BackendCalls calls = new BackendCalls();

    public MonitorBindingViewModel(MonitorBindingCallback<?> view) {
        this.view = view;
    }

    public void submit(String serialNo, String deviceName) {
        MonitorDeviceSNReq request = new MonitorDeviceSNReq();
        request.setDepotCode(BackendCalls.depotCode());
        request.setDeviceSn(serialNo);
        request.setDeviceName(deviceName);
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class).bind(request),
                BackendCalls.Answer.of(bound -> view.onBindSuccess(), view::showMessage));
    }

    public void release() {
        calls.cancel();
    }
}
