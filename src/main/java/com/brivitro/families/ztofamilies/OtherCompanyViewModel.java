package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.OtherCompanyMailBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The other express companies that the station may mail through, from the backend at the app's
 * base URL, each with whether the station's account with it is open. No path in the code names
 * it, so this and the backend stand-in share `mail/otherCompanies`.
 */
public class OtherCompanyViewModel {

    public interface Api {
        @POST("mail/otherCompanies")
        Call<HttpResult<List<OtherCompanyMailBean>>> otherCompanies(@Body Map<String, Object> request);
    }

    private final OtherCompanyMailView<OtherCompanyMailBean> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public OtherCompanyViewModel(OtherCompanyMailView<OtherCompanyMailBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        calls.enqueue(api.otherCompanies(BackendCalls.station()), BackendCalls.Answer.of(view::showList, view::updateList));
    }

    public void clear() {
        calls.cancel();
    }
}
