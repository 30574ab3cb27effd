package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.QueryStockCountRequ;
import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInboundFilterRequ;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.IconSwitchResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fills the workbench from the backend at the app's base URL, for the logged-in user's station:
 * the announcements, the entry icon switch, which statistics the screen shows and their values,
 * and the station's state, which the store-state gate (DialogHelper) keeps. Answers reach the
 * screen until it is detached; a failed or refused call leaves the screen as it is, but for the
 * announcements, which are hidden.
 */
public class HomePagePresenter {

    public interface HomeApi {
        @POST("home/announcements")
        Call<HttpResult<AnnouncementResult>> announcements(@Body Map<String, Object> body);

        @POST("home/iconSwitch")
        Call<HttpResult<IconSwitchResult>> iconSwitch(@Body Map<String, Object> body);

        @POST("home/statisticsMenu")
        Call<HttpResult<String>> statisticsMenu(@Body Map<String, Object> body);

        @POST("home/metrics")
        Call<HttpResult<List<HomeUpMetricsDataResult>>> metrics(@Body Map<String, Object> body);

        @POST("store/approveStatus")
        Call<HttpResult<NewApproveStatusResult>> approveStatus(@Body Map<String, Object> body);

        @POST("home/ads")
        Call<HttpResult<List<AdBean>>> ads(@Body Map<String, Object> body);

        @POST("home/cloudChainEnter")
        Call<HttpResult<Boolean>> cloudChainEnter(@Body Map<String, Object> body);
    }

    private final HomePageView view;

    private final HomeApi api;

    private final BackendCalls calls = new BackendCalls();

    private DiscoverView discoverView;

    public HomePagePresenter(HomePageView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(HomeApi.class);
    }

    /** The discover tab's presenter: its adverts' banner and whether the cloud chain entry shows. */
    public HomePagePresenter(DiscoverView discoverView) {
        this((HomePageView) null);
        this.discoverView = discoverView;
    }

    /** The discover tab's adverts (a refused call hides the banner). */
    public void start() {
        calls.enqueue(api.ads(BackendCalls.station()), new BackendCalls.Answer<List<AdBean>>() {
            @Override
            public void onResult(List<AdBean> ads) {
                discoverView.onAdsLoaded(ads);
            }

            @Override
            public void onRefused(String message, String code) {
                discoverView.onAdsFailed(code, message);
            }
        });
    }

    /** The discover tab's entries again as it shows, with the cloud chain entry where the station has it. */
    public void resume() {
        calls.enqueue(api.cloudChainEnter(BackendCalls.station()), enter -> discoverView.onSettingChanged(Boolean.TRUE.equals(enter)));
    }

    public void release() {
        detach();
    }

    public void loadAnnouncements() {
        calls.enqueue(api.announcements(BackendCalls.station()), new BackendCalls.Answer<AnnouncementResult>() {
            @Override
            public void onResult(AnnouncementResult result) {
                if (result == null || result.getItems() == null || result.getItems().isEmpty()) {
                    onRefused(null, null);
                } else if (view == null) {
                    discoverView.showAnnouncements(result.getItems());
                } else {
                    view.showAnnouncements(result.getItems());
                }
            }

            @Override
            public void onRefused(String message, String code) {
                if (view == null) {
                    discoverView.onAnnouncementsHidden();
                } else {
                    view.hideAnnouncements();
                }
            }
        });
    }

    /** The announcements again, for a screen that comes back. */
    public void refreshNotices() {
        loadAnnouncements();
    }

    public void loadIconSwitch() {
        calls.enqueue(api.iconSwitch(BackendCalls.station()), new BackendCalls.Answer<IconSwitchResult>() {
            @Override
            public void onResult(IconSwitchResult result) {
                view.onIconSwitchLoaded(result);
            }
        });
    }

    public void loadStatisticsMenu() {
        calls.enqueue(api.statisticsMenu(BackendCalls.station()), new BackendCalls.Answer<String>() {
            @Override
            public void onResult(String menu) {
                // kept where the workbench reads it as it opens, before this answer (or without one)
                SpHelper.putString("statistics_menu", menu);
                view.showStatistics(menu);
                refreshMetrics();
            }
        });
    }

    public void refreshMetrics() {
        calls.enqueue(api.metrics(BackendCalls.station()), new BackendCalls.Answer<List<HomeUpMetricsDataResult>>() {
            @Override
            public void onResult(List<HomeUpMetricsDataResult> metrics) {
                if (metrics != null) {
                    view.updateMetricsValues(metrics);
                }
            }
        });
    }

    /** The station's state, which decides whether it may take parcels in. */
    public void refreshSettings() {
        calls.enqueue(api.approveStatus(BackendCalls.station()), new BackendCalls.Answer<NewApproveStatusResult>() {
            @Override
            public void onResult(NewApproveStatusResult status) {
                DialogHelper.getInstance().updateApproveStatus(status);
            }
        });
    }

    /**
     * The workbench has no badges of its own beside its statistics, which refreshMetrics brings;
     * the main screen's tab dots have their own presenter.
     */
    public void refreshBadges() {
    }

    /** The older home page's figures: today's inbound and outbound and the SMS notices left. */
    public void loadHomeCount() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(HomePresenter.HomeCountApi.class).count(BackendCalls.station()),
                counts -> discoverView.showTodayCounts(counts));
    }

    /** The station's state, for the older home page's expiry tip and the store-state gate. */
    public void loadApproveStatus() {
        calls.enqueue(api.approveStatus(BackendCalls.station()), (NewApproveStatusResult status) -> {
            if (status != null) {
                discoverView.onApproveStatus(status);
            }
        });
    }

    /** The pending notices (not sent, and failed) of the older home page's badge. */
    public void loadPendingCount() {
        QueryStockCountRequ request = new QueryStockCountRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(StockCountPresenter.StockCountApi.class).count(request), count -> {
            if (count != null) {
                discoverView.showPendingBadge(count.getTotalSmsNotSend() + count.getSmsExCount());
            }
        });
    }

    /** The parcels that couriers handed in and that wait to be taken in (the waiting inbound entry). */
    public void loadUploadedCount() {
        WaitingInboundFilterRequ request = new WaitingInboundFilterRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(WaitingInboundViewModel.WaitingApi.class).list(request),
                list -> discoverView.onCountUpdated(list == null ? 0 : list.size()));
    }

    /** The unread system messages, on the older home page's message entry. */
    public void loadCompletedCount() {
        calls.enqueue(new ApiBuilder(BaseNet.getBaseUrl()).create(MessagePresenter.MessageApi.class).systemMessages(MessagePresenter.page(1)), messages -> {
            int unread = 0;
            for (com.brivitro.marketdomin.entity.result.MessageResult message : messages == null ? List.<com.brivitro.marketdomin.entity.result.MessageResult>of() : messages) {
                unread += message.getIsRead() == 0 ? 1 : 0;
            }
            discoverView.onNotifyCountUpdated(unread);
        });
    }

    /**
     * The outbound pictures kept to be bound to their waybills: the outbound picture store is out of
     * this build (OutboundViewModel keeps none), so there are none to sync, and the page hears none.
     */
    public void loadWaybillCount() {
    }

    public void queryWaybill(OutboundPicRequest request) {
    }

    public void uploadWaybillPic(OutboundPicRequest request) {
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detach() {
        calls.cancel();
    }
}
