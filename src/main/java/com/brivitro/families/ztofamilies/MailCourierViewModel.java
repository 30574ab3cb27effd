package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The couriers of the station's mailing settings, from the backend at the app's base URL: each
 * courier that applied to take the station's parcels to send, with the state of the application.
 * No path in the code names it, so this and the backend stand-in share `mail/couriers`.
 */
public class MailCourierViewModel {

    public interface Api {
        @POST("mail/couriers")
        Call<HttpResult<List<MailCourierBean>>> couriers(@Body Map<String, Object> request);
    }

    private final MailCourierView<MailCourierBean> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public MailCourierViewModel(MailCourierView<MailCourierBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        calls.enqueue(api.couriers(BackendCalls.station()), BackendCalls.Answer.of(view::onListLoaded, view::onLoadError));
    }

    public void clear() {
        calls.cancel();
    }
}
