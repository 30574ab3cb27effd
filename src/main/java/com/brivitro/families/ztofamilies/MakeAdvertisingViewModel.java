package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.adverts.AdsContentDetailResult;
import com.brivitro.marketdomin.entity.result.adverts.AdsUploadResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The advert editor's last step on the backend: the advert spaces, the detail page's content that
 * an advert holds, a file of the advert kept (a picture, or the detail page's content), and the
 * advert saved (for review).
 */
public class MakeAdvertisingViewModel {

    public interface Api {
        @POST("adverts/configs")
        Call<HttpResult<List<BaseInfoConfigEntity>>> configs(@Body Map<String, Object> request);

        @POST("adverts/contentDetail")
        Call<HttpResult<AdsContentDetailResult>> contentDetail(@Body Map<String, Object> request);

        @POST("adverts/uploadContent")
        Call<HttpResult<AdsUploadResult>> uploadContent(@Body Map<String, Object> request);

        @POST("adverts/save")
        Call<HttpResult<Boolean>> save(@Body AdsSubmitRequ request);
    }

    private final MakeAdvertisingView view;
    private final Api api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    private final BackendCalls calls = new BackendCalls();

    public MakeAdvertisingViewModel(MakeAdvertisingView view) {
        this.view = view;
    }

    public void loadBaseInfo() {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", "ADVERT_SPACE");
        calls.enqueue(api.configs(request), BackendCalls.Answer.of(view::onBaseInfoLoaded, view::onLoadFailed));
    }

    /** The detail page's content kept under this name (none for a new advert). */
    public void loadContentDetail(String contentUrl) {
        if (StringUtils.isEmpty(contentUrl)) {
            return;
        }
        Map<String, Object> request = BackendCalls.station();
        request.put("contentUrl", contentUrl);
        calls.enqueue(api.contentDetail(request), BackendCalls.Answer.of(view::onContentDetailLoaded, view::onLoadFailed));
    }

    /** Keeps a file of the advert: type 2 a picture from this device path, -1 the detail page's content. */
    public void uploadContent(String content, int type, String path) {
        Map<String, Object> request = BackendCalls.station();
        request.put("content", content);
        request.put("type", type);
        calls.enqueue(api.uploadContent(request), BackendCalls.Answer.of(result -> view.onUploadComplete(result, path), view::onTransactionFailure));
    }

    public void saveAdvert(AdsSubmitRequ request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.save(request), BackendCalls.Answer.of(view::onAdvertSaved, view::onShowMessage));
    }

    public void release() {
        calls.cancel();
    }
}
