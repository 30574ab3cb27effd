package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Saves the station's own SMS template of a type (its name, SMS_TEMPLATE and the others) on the
 * backend at the app's base URL: a new one, or the one of this id changed. No path in the code names
 * it, so the presenter and SmsTemplateRoutes share setting/saveSmsTemplate.
 */
public class TemplatePresenter {

    public interface Api {
        @POST("setting/saveSmsTemplate")
        Call<HttpResult<Long>> save(@Body Map<String, Object> request);
    }

    private final TemplateView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    public TemplatePresenter(TemplateView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void save(String templateType, String template) {
        send(BackendCalls.station(), templateType, template);
    }

    public void update(String templateType, long templateId, String template) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", templateId);
        send(request, templateType, template);
    }

    private void send(Map<String, Object> request, String templateType, String template) {
        request.put("typeName", templateType);
        request.put("body", template);
        calls.enqueue(api.save(request), BackendCalls.Answer.of(id -> view.onSaveSuccess(), (message, code) -> {
            view.setSaveEnabled(true);
            view.showErrorDialog(code, message);
        }));
    }

    public void onDestroy() {
        calls.cancel();
    }
}
