package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.DispatchLocusBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's dispatch track settings, one for each express company, on the backend at the app's
 * base URL: the list, and one setting saved (its site and salesman bound, or its status). No path in
 * the code names these, so the view model and the backend stand-in share them.
 */
public class DispatchLocusViewModel {

    public interface Api {
        @POST("setting/dispatchLocus/list")
        Call<HttpResult<List<DispatchLocusBean>>> list(@Body Map<String, Object> request);

        @POST("setting/dispatchLocus/update")
        Call<HttpResult<DispatchLocusBean>> update(@Body DispatchLocusBean bean);
    }

    private final ListViewCallback<DispatchLocusBean> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public DispatchLocusViewModel(ListViewCallback<DispatchLocusBean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void load() {
        calls.enqueue(api.list(BackendCalls.station()), BackendCalls.Answer.of(view::onDataLoaded, (message, code) -> view.showToast(message)));
    }

    /** Saves the setting as it now stands; a refused one is shown, and the list is read again. */
    public void update(DispatchLocusBean bean) {
        bean.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.update(bean), BackendCalls.Answer.of(result -> view.refreshCurrentItem(), (message, code) -> {
            view.showToast(message);
            load();
        }));
    }

    public void clear() {
        calls.cancel();
    }
}
