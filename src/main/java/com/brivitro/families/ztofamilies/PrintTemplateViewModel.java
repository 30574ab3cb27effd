package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One of the station's own pickup-code print templates on the backend at the app's base URL, for
 * the template editor: the one to edit loaded, a new one saved, one changed. No path in the code
 * names these, so the view model and the backend stand-in's PrintTemplateRoutes share them.
 */
public class PrintTemplateViewModel {

    public interface Api {
        @POST("setting/printTemplate")
        Call<HttpResult<PrintTemplateBean>> template(@Body Map<String, Object> request);

        @POST("setting/savePrintTemplate")
        Call<HttpResult<PrintTemplateBean>> save(@Body PrintTemplateBean template);
    }

    private final TemplateView<?> view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public PrintTemplateViewModel(TemplateView<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadTemplate(String id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        calls.enqueue(api.template(request), BackendCalls.Answer.of(view::fillTemplate, view::showMessage));
    }

    public void createTemplate(PrintTemplateBean template) {
        calls.enqueue(api.save(template), BackendCalls.Answer.of(saved -> view.onRetry3(), view::showMessage));
    }

    public void updateTemplate(PrintTemplateBean template) {
        calls.enqueue(api.save(template), BackendCalls.Answer.of(view::onTemplateUpdated, view::showMessage));
    }

    public void release() {
        calls.cancel();
    }
}
