package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.adverts.AdsListRequ;
import com.brivitro.marketdomin.entity.request.adverts.ModifyAdStatusReq;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.adverts.AdsListResult;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's advert list at the backend (the app's base URL): a page of adverts under the
 * list's filters, the status and display-space filters (each led by an entry for all, which has no
 * code), and publishing (1) or revoking (-1) one advert.
 */
public class AdsManagerViewModel {

    /** The backend's station adverts. */
    public interface AdvertsApi {
        /** The advert publish statuses. */
        String STATUS = "ADVERT_STATUS";
        /** The spaces an advert can show in. */
        String SPACE = "ADVERT_SPACE";

        @POST("adverts/list")
        Call<HttpResult<AdsListResult>> list(@Body AdsListRequ request);

        /** The entries of a list type ({"type": STATUS or SPACE}). */
        @POST("adverts/configs")
        Call<HttpResult<ArrayList<BaseInfoConfigEntity>>> configs(@Body Map<String, Object> body);

        @POST("adverts/modifyStatus")
        Call<HttpResult<Boolean>> modifyStatus(@Body ModifyAdStatusReq request);
    }

    private final AdvertsManagerView<AdvertsBean> view;
    private final BackendCalls calls = new BackendCalls();
    private AdvertsApi api;

    public AdsManagerViewModel(AdvertsManagerView<AdvertsBean> view) {
        this.view = view;
    }

    public void init() {
        api = new ApiBuilder(BaseNet.getBaseUrl()).create(AdvertsApi.class);
    }

    /** Loads the two filters, each heard by the list with an entry for all first. */
    public void observe() {
        calls.enqueue(api.configs(type(AdvertsApi.STATUS)), new BackendCalls.Answer<ArrayList<BaseInfoConfigEntity>>() {
            @Override
            public void onResult(ArrayList<BaseInfoConfigEntity> items) {
                view.onStatusItemsLoaded(withAll(items));
            }
        });
        calls.enqueue(api.configs(type(AdvertsApi.SPACE)), new BackendCalls.Answer<ArrayList<BaseInfoConfigEntity>>() {
            @Override
            public void onResult(ArrayList<BaseInfoConfigEntity> items) {
                view.onSpaceItemsLoaded(withAll(items));
            }
        });
    }

    public void loadAds(AdsListRequ request) {
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> view.onDataLoaded(result == null || result.getItems() == null ? new ArrayList<>() : result.getItems()), (message, code) -> view.updateList(message, code)));
    }

    public void changeStatus(Long id, int status) {
        ModifyAdStatusReq request = new ModifyAdStatusReq();
        request.setId(id);
        request.setPublishStatus(status);
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
            request.setCreater(user.getStaffCode());
        }
        calls.enqueue(api.modifyStatus(request), BackendCalls.Answer.of(done -> view.onAdvertStatusChanged(status), (message, code) -> view.showError(message)));
    }

    /** Stops the calls under way; the list hears nothing more. */
    public void release() {
        calls.cancel();
    }

    static Map<String, Object> type(String type) {
        Map<String, Object> body = BackendCalls.station();
        body.put("type", type);
        return body;
    }

    private static List<BaseInfoConfigEntity> withAll(List<BaseInfoConfigEntity> items) {
        List<BaseInfoConfigEntity> all = new ArrayList<>();
        all.add(new BaseInfoConfigEntity("全部"));
        if (items != null) {
            all.addAll(items);
        }
        return all;
    }
}
