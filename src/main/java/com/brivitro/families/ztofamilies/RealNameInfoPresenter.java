package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.StoreApproveResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The real-name details' presenter of a page that shows its progress (the certification's first step
 * holds one), and of the certification's details page: the certification that the station gave,
 * read back with its review, and the station's state. A refusal is shown as the backend's message.
 */
public class RealNameInfoPresenter {

    public interface Api {
        @POST("store/approveInfo")
        Call<HttpResult<StoreApproveResult>> approveInfo(@Body Map<String, Object> body);
    }

    public final RealNameInfoView view;

    private RealNameView realNameView;

    private final BackendCalls calls = new BackendCalls();

    public RealNameInfoPresenter(RealNameInfoView view) {
        this.view = view;
    }

    public RealNameInfoPresenter(RealNameView realNameView) {
        this((RealNameInfoView) null);
        this.realNameView = realNameView;
    }

    /** The store certification that the station gave, with its review. */
    public void loadRealName() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class).approveInfo(BackendCalls.station()), BackendCalls.Answer.of(info -> {
            if (info != null) {
                realNameView.showVerifyDetail(info);
            }
        }, (message, code) -> realNameView.showToast(message)));
    }

    /** The standard shop's certification: the store certification, which the same path keeps. */
    public void loadStandardShop() {
        loadRealName();
    }

    /** The station's state; it names no QQ contact of the final review, so that row hides. */
    public void loadApproveStatus() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(HomePagePresenter.HomeApi.class).approveStatus(BackendCalls.station()),
                (NewApproveStatusResult status) -> realNameView.showQQContact(null));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void dispose() {
        calls.cancel();
    }
}
