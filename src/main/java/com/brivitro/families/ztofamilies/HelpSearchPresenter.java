package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.HelpCenterSearchResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The help questions whose titles hold a word, from the backend at the app's base URL: their
 * count and titles, or none when no question holds it.
 */
public class HelpSearchPresenter {

    public interface HelpSearchApi {
        @FormUrlEncoded
        @POST("help/search")
        Call<HttpResult<HelpCenterSearchResult>> search(@Field("keyword") String keyword);
    }

    private final HelpSearchView view;

    private final HelpSearchApi api;

    private final BackendCalls calls = new BackendCalls();

    public HelpSearchPresenter(HelpSearchView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(HelpSearchApi.class);
    }

    public void search(String keyword) {
        calls.enqueue(api.search(keyword), BackendCalls.Answer.of(result -> view.showSearchResult(result), (message, code) -> view.showToast(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
