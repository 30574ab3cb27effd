package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.setting.ExCompanyApplyRequ;
import com.brivitro.marketdomin.entity.request.setting.ExCompanyPushDataRequ;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyApplyResult;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The express companies that take the station's data pushes, on the backend at the app's base URL:
 * a page of them (10 a page), and a company's push switched on (an application, until approved) or
 * off. No path in the code names these two, so the view model and the backend stand-in share them.
 */
public class ExCompanyViewModel {

    public interface Api {
        @POST("setting/exCompany/list")
        Call<HttpResult<ExCompanyApplyResult>> list(@Body ExCompanyApplyRequ request);

        @POST("setting/exCompany/switchPush")
        Call<HttpResult<ExCompanyBean>> switchPush(@Body ExCompanyPushDataRequ request);
    }

    private final ExCompanyView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public ExCompanyViewModel(ExCompanyView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadPage(int page) {
        calls.enqueue(api.list(new ExCompanyApplyRequ(BackendCalls.depotCode(), page, 10)),
                BackendCalls.Answer.of(view::onDataLoaded, view::onRequestError));
    }

    /** Switches the company's push the other way from the one it shows. */
    public void switchPush(ExCompanyBean bean) {
        ExCompanyPushDataRequ request = new ExCompanyPushDataRequ(bean.getId());
        request.setDepotCode(BackendCalls.depotCode());
        request.setExpressCompanyCode(bean.getCompanyCode());
        request.setStatus(bean.getIsOpenPush() == 0 ? 1 : 0);
        calls.enqueue(api.switchPush(request), BackendCalls.Answer.of(view::updateItem, (message, code) -> {
            view.onError(message, code);
            view.updateItem(bean);
        }));
    }

    public void release() {
        calls.cancel();
    }
}
