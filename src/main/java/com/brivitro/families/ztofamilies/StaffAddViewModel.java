package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.account.StaffRequ;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Adds a staff member to the station on the backend: the picture code that guards the SMS code,
 * the SMS code sent to the member's phone once the picture code passes, the posts to choose from,
 * and the member's request (with the SMS code) submitted.
 */
public class StaffAddViewModel {

    public interface Api {
        @POST("account/imageCode")
        Call<HttpResult<GraphCodeBean>> imageCode(@Body Map<String, Object> body);

        @POST("account/verifyImageCode")
        Call<HttpResult<Object>> verifyImageCode(@Body Map<String, Object> body);

        @POST("account/sendSmsCode")
        Call<HttpResult<Boolean>> sendSmsCode(@Body Map<String, Object> body);

        @POST("staff/assignTypes")
        Call<HttpResult<List<AssignTypeBean>>> assignTypes(@Body Map<String, Object> body);

        @POST("staff/add")
        Call<HttpResult<Boolean>> add(@Body StaffRequ request);
    }

    private final OnAddListener<Boolean> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public StaffAddViewModel(OnAddListener<Boolean> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** Loads the picture code. */
    public void init() {
        calls.enqueue(api.imageCode(new HashMap<>()), view::onGraphCode);
    }

    public void fetchAssignTypes() {
        calls.enqueue(api.assignTypes(BackendCalls.station()), BackendCalls.Answer.of(types -> view.onAssignTypesLoaded(types), (message, code) -> view.onRequestError(message, code)));
    }

    /** Checks the picture code; when it passes, the SMS code goes to the phone, else a new picture code loads. */
    public void sendVerifyCode(String phone, String imageCode, String secretKey) {
        Map<String, Object> check = BackendCalls.station();
        check.put("imageCode", imageCode);
        check.put("secretKey", secretKey);
        calls.enqueue(api.verifyImageCode(check), new BackendCalls.Answer<Object>() {
            @Override
            public void onResult(Object passed) {
                Map<String, Object> send = new HashMap<>();
                send.put("mobile", phone);
                send.put("scene", "addStaff");
                calls.enqueue(api.sendSmsCode(send), BackendCalls.Answer.of(sent -> view.onCodeSent(sent), (message, code) -> view.showMessage(message, code)));
            }

            @Override
            public void onRefused(String message, String code) {
                view.showMessage(message, code);
                init();
            }
        });
    }

    public void submitStaff(StaffRequ request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.add(request), BackendCalls.Answer.of(added -> view.onAddResult(added), (message, code) -> view.onSubmitFailed(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
