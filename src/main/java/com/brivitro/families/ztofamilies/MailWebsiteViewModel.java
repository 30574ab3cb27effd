package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The express company's site that the station mails through, from the backend at the app's base
 * URL: its name, phone, audit status and balance. No path in the code names it, so this and the
 * backend stand-in share `mail/site`.
 */
public class MailWebsiteViewModel {

    public interface Api {
        @POST("mail/site")
        Call<HttpResult<MailWebsiteBean>> site(@Body Map<String, Object> request);
    }

    private final MailWebsiteView<MailWebsiteBean> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public MailWebsiteViewModel(MailWebsiteView<MailWebsiteBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        calls.enqueue(api.site(BackendCalls.station()), BackendCalls.Answer.of(view::showWebsite, view::onLoadError));
    }
}
