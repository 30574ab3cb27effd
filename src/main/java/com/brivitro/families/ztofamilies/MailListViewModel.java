package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailCountResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The mail list's figures from the backend at the app's base URL: the counts of its unprinted and
 * failed tabs, and the station's mailers, which the tabs print through (none: the list offers the
 * mail settings). No path in the code names these two; the view model and stubs/server share them.
 */
public class MailListViewModel {

    public interface MailListApi {
        @POST("mail/count")
        Call<HttpResult<MailCountResultBean>> count(@Body Map<String, Object> request);

        @POST("mail/mailers")
        Call<HttpResult<List<MailerBean>>> mailers(@Body Map<String, Object> request);
    }

    private final MailListView<Object> view;

    private final MailListApi api;

    private final BackendCalls calls = new BackendCalls();

    public MailListViewModel(MailListView<Object> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(MailListApi.class);
    }

    /**
     * The tabs' counts and the station's mailers, loaded again at each tab's refresh, so that a
     * tab made after the first answer still gets its mailer.
     */
    public void fetchRecords() {
        calls.enqueue(api.count(BackendCalls.station()), BackendCalls.Answer.of(view::showCounts, (message, code) -> view.showToast(message)));
        calls.enqueue(api.mailers(BackendCalls.station()), BackendCalls.Answer.of(view::onMailersLoaded, (message, code) -> view.showToast(message)));
    }

    /** The answers reach the screen as they come: nothing more to start. */
    public void observeData() {
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }
}
