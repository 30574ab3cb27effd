package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's SMS templates on the backend at the app's base URL, by type (1 SMS_TEMPLATE, 2
 * URGED_TEMPLATE, 3 REPLACE_SMS_TEMPLATE, 4 REPLACE_URGED_TEMPLATE): the system and own templates
 * and the one in use; applying one puts it in use, and an own template can be deleted. After either,
 * the templates of the type last loaded are loaded again.
 */
public class SmsTemplateViewModel {

    public interface Api {
        @POST("setting/smsTemplates")
        Call<HttpResult<SmsTemplateResult>> templates(@Body Map<String, Object> request);

        @POST("setting/applySmsTemplate")
        Call<HttpResult<Boolean>> apply(@Body Map<String, Object> request);

        @POST("setting/deleteSmsTemplate")
        Call<HttpResult<Boolean>> delete(@Body Map<String, Object> request);
    }

    private final PreferenceView view;

    private final Api api;

    private final BackendCalls calls = new BackendCalls();

    private int loadedType;

    public SmsTemplateViewModel(PreferenceView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void loadTemplates(int type) {
        loadedType = type;
        Map<String, Object> request = BackendCalls.station();
        request.put("type", type);
        calls.enqueue(api.templates(request), new Answer<SmsTemplateResult>() {
            @Override
            public void onResult(SmsTemplateResult result) {
                view.onSmsTemplateLoaded(result);
            }
        });
    }

    public void loadTemplate(int type) {
        loadTemplates(type);
    }

    /** Puts the template in use for its type (the type's name). */
    public void apply(String typeName, SmsTemplateEntity template) {
        Map<String, Object> request = BackendCalls.station();
        request.put("typeName", typeName);
        request.put("id", template.getId());
        calls.enqueue(api.apply(request), new Reload());
    }

    public void deleteTemplate(long id) {
        Map<String, Object> request = BackendCalls.station();
        request.put("id", id);
        calls.enqueue(api.delete(request), new Reload());
    }

    public void clear() {
        calls.cancel();
    }

    /** An answer whose refusal the screen shows. */
    private abstract class Answer<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            view.showToast(message);
        }
    }

    private class Reload extends Answer<Boolean> {
        @Override
        public void onResult(Boolean done) {
            view.onDataRefreshed();
            loadTemplates(loadedType);
            // the pages that show a default template (the urge page) load it again
            EventBusHelper.getDefault().post(new TemplateUpdateEvent());
        }
    }
}
