/*
 * Loads and saves the station's cloud call status through Retrofit calls on the base URL's
 * backend. BackendCalls queues each call and turns its answer into either a success value or a
 * message with a code. Results go to the view: a loaded status to onStatusLoaded, and other
 * outcomes to showMessage. unsubscribe cancels whatever is still queued.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's cloud call status (who is called after an inbound), loaded from and saved to the
 * backend at the app's base URL; the inbound screen reads the same status.
 */
public class CloudCallViewModel {

    public interface Api {
        /**
         * The paths are relative to the base URL that the constructor passes to ApiBuilder.
         */
        @POST("inbound/cloudCallStatus")
        Call<HttpResult<CloudCallStatusBean>> cloudCallStatus(@Body Map<String, Object> request);

        @POST("setting/saveCloudCallStatus")
        Call<HttpResult<Boolean>> saveCloudCallStatus(@Body CloudCallStatusBean status);
    }

    private final CloudCallView<?> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public CloudCallViewModel(CloudCallView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        // The body is BackendCalls' station map; on failure only the message is shown, and the
        // code is ignored.
        calls.enqueue(api.cloudCallStatus(BackendCalls.station()), BackendCalls.Answer.of(status -> view.onStatusLoaded(status), (message, code) -> view.showMessage(message)));
    }

    public void save(CloudCallStatusBean status) {
        // The depot code is written into the caller's bean before it is sent.
        status.setDepotCode(BackendCalls.depotCode());
        // The success message is shown whatever Boolean the backend returns.
        calls.enqueue(api.saveCloudCallStatus(status), BackendCalls.Answer.of(done -> view.showMessage(ResourceUtils.getString(R.string.basic_modify_success)), (message, code) -> view.showMessage(message)));
    }

    public void unsubscribe() {
        calls.cancel();
    }
}
