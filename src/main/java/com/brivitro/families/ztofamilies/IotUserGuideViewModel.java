/*
 * openGuide builds an Api from the current base URL and asks the backend for the guide by its
 * code. A non-null result goes to the view to open. A refusal only shows the backend's message as
 * a toast and does not reach the view.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Finds a device's user guide on the backend by its key and hands it to the screen to open. */
public class IotUserGuideViewModel {

    public interface Api {
        @GET("config/guide")
        Call<HttpResult<BaseInfoConfigEntity>> guide(@Query("code") String code);
    }

    private final IotUserGuideView view;
    private final BackendCalls calls = new BackendCalls();

    public IotUserGuideViewModel(IotUserGuideView view) {
        this.view = view;
    }

    public void openGuide(String code) {
        // Built on every call, so it uses the base URL current at that moment.
        Api api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
        calls.enqueue(api.guide(code), new BackendCalls.Answer<BaseInfoConfigEntity>() {
            @Override
            public void onResult(BaseInfoConfigEntity result) {
                // A null result is dropped without any message.
                if (result != null) {
                    view.onUserGuideOpen(result);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                // The refusal's code is not used.
                ToastUtils.show(message);
            }
        });
    }
}
