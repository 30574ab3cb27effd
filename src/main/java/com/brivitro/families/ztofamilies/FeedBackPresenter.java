package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.FeedBackRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The feedback page: the types that feedback can take, and a feedback (its type, text and the
 * mobile to call back) sent for the logged-in user's station to the backend at the app's base URL,
 * dated now. The backend's refusal is shown as its message.
 */
public class FeedBackPresenter {

    public interface FeedBackApi {
        @POST("feedback/types")
        Call<HttpResult<List<BaseInfoConfigEntity>>> types(@Body FeedBackRequ request);

        @POST("feedback/add")
        Call<HttpResult<Object>> add(@Body FeedBackRequ request);
    }

    private final FeedBackView view;

    private final FeedBackApi api;

    private final BackendCalls calls = new BackendCalls();

    public FeedBackPresenter(FeedBackView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(FeedBackApi.class);
    }

    public void loadTypes() {
        calls.enqueue(api.types(new FeedBackRequ()), BackendCalls.Answer.of(types -> view.showTypeList(types), (message, code) -> view.showToast(message)));
    }

    public void submit(String mobile, String content, String type) {
        FeedBackRequ request = new FeedBackRequ();
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
            request.setStaffCode(user.getStaffCode());
        }
        request.setMobile(mobile);
        request.setFeedbackText(content);
        request.setFeedbackType(type);
        request.setFeedbackDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        calls.enqueue(api.add(request), BackendCalls.Answer.of(result -> view.onSubmitSuccess(), (message, code) -> view.showToast(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
