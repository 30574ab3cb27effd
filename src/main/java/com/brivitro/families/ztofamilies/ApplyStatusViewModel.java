package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A courier's application to the logged-in station, by the courier's employee number, from the
 * backend at the app's base URL (mail/courierStatus: no path in the code names it; the view model
 * and stubs/server share it).
 */
public class ApplyStatusViewModel {

    public interface ApplyStatusApi {
        @POST("mail/courierStatus")
        Call<HttpResult<MailCourierBean>> status(@Body Map<String, Object> request);
    }

    private final DataCallback<MailCourierBean> callback;

    private final ApplyStatusApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ApplyStatusApi.class);

    private final BackendCalls calls = new BackendCalls();

    public ApplyStatusViewModel(DataCallback<MailCourierBean> callback) {
        this.callback = callback;
    }

    public void loadStatus(String empNo) {
        Map<String, Object> request = BackendCalls.station();
        request.put("expressCode", empNo);
        calls.enqueue(api.status(request), BackendCalls.Answer.of(callback::onDataSuccess, callback::onFailure));
    }

    public void clear() {
        calls.cancel();
    }
}
