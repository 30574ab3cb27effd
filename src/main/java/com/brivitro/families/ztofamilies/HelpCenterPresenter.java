package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.HelpCenterResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

/** The help centre's modules and their questions, from the backend at the app's base URL. */
public class HelpCenterPresenter {

    public interface HelpCenterApi {
        @POST("help/list")
        Call<HttpResult<List<HelpCenterResult>>> list();
    }

    private final HelpView view;

    private final HelpCenterApi api;

    private final BackendCalls calls = new BackendCalls();

    public HelpCenterPresenter(HelpView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(HelpCenterApi.class);
    }

    public void loadData() {
        calls.enqueue(api.list(), BackendCalls.Answer.of(modules -> view.onHelpListLoaded(modules), (message, code) -> view.showToast(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
