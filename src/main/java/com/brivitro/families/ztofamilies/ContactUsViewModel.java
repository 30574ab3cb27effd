/*
 * Fetches the station's about-us result on each loadAboutUs call and hands it to the view, or on
 * failure passes the backend's message and code to showToast. The Retrofit API is built in the
 * constructor from BaseNet's base URL, and clear() cancels what the BackendCalls instance has
 * under way.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The station's service contacts (phones, QQ, downloads, public account) from the backend. */
public class ContactUsViewModel {

    public interface Api {
        @POST("setting/aboutUs")
        Call<HttpResult<AboutUsResult>> aboutUs(@Body Map<String, Object> request);
    }

    private final ContactUsView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public ContactUsViewModel(ContactUsView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadAboutUs() {
        calls.enqueue(api.aboutUs(BackendCalls.station()), BackendCalls.Answer.of(result -> view.setAboutUsResult(result), (message, code) -> view.showToast(message, code)));
    }

    public void clear() {
        calls.cancel();
    }
}
