package com.brivitro.families.ztofamilies;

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
                    view.hideAnnouncements();
                } else {
                    view.showAnnouncements(result.getItems());
                }
            }

            @Override
            public void onRefused(String message, String code) {
                view.hideAnnouncements();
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

    /** Stops the calls under way; the screen hears nothing more. */
    public void detach() {
        calls.cancel();
    }
}
