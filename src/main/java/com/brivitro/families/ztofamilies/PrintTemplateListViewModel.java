package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's own pickup-code print templates on the backend at the app's base URL: their list,
 * and one deleted (then the list again). No path in the code names these two, so the view model and
 * the backend stand-in's PrintTemplateRoutes share them.
 */
public class PrintTemplateListViewModel {

    public interface Api {
        @POST("setting/printTemplates")
        Call<HttpResult<List<PrintTemplateBean>>> templates(@Body Map<String, Object> request);

        @POST("setting/deletePrintTemplate")
        Call<HttpResult<Boolean>> delete(@Body Map<String, Object> request);
    }

    private final TemplateListView<?> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public PrintTemplateListViewModel(TemplateListView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadTemplates() {
        calls.enqueue(api.templates(BackendCalls.station()), BackendCalls.Answer.of(view::onTemplatesLoaded, view::showMessage));
    }

    public void deleteTemplate(String id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        calls.enqueue(api.delete(request), BackendCalls.Answer.of(done -> loadTemplates(), view::showMessage));
    }

    public void release() {
        calls.cancel();
    }
}
