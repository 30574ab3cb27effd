package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.IconSwitchResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.home.HomeUpMetricsDataResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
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
    }

    private HomePageView view;

    private final HomeApi api;

    private final List<Call<?>> calls = new ArrayList<>();

    public HomePagePresenter(HomePageView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(HomeApi.class);
    }

    public void loadAnnouncements() {
        enqueue(api.announcements(station()), new Answer<AnnouncementResult>() {
            @Override
            void onResult(AnnouncementResult result) {
                if (result == null || result.getItems() == null || result.getItems().isEmpty()) {
                    view.hideAnnouncements();
                } else {
                    view.showAnnouncements(result.getItems());
                }
            }

            @Override
            void onFailed() {
                view.hideAnnouncements();
            }
        });
    }

    /** The announcements again, for a screen that comes back. */
    public void refreshNotices() {
        loadAnnouncements();
    }

    public void loadIconSwitch() {
        enqueue(api.iconSwitch(station()), new Answer<IconSwitchResult>() {
            @Override
            void onResult(IconSwitchResult result) {
                view.onIconSwitchLoaded(result);
            }
        });
    }

    public void loadStatisticsMenu() {
        enqueue(api.statisticsMenu(station()), new Answer<String>() {
            @Override
            void onResult(String menu) {
                view.showStatistics(menu);
            }
        });
    }

    public void refreshMetrics() {
        enqueue(api.metrics(station()), new Answer<List<HomeUpMetricsDataResult>>() {
            @Override
            void onResult(List<HomeUpMetricsDataResult> metrics) {
                if (metrics != null) {
                    view.updateMetricsValues(metrics);
                }
            }
        });
    }

    /** The station's state, which decides whether it may take parcels in. */
    public void refreshSettings() {
        enqueue(api.approveStatus(station()), new Answer<NewApproveStatusResult>() {
            @Override
            void onResult(NewApproveStatusResult status) {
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
        view = null;
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    private static Map<String, Object> station() {
        Map<String, Object> body = new HashMap<>();
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            body.put("depotCode", user.getDepotCode());
        }
        return body;
    }

    private abstract static class Answer<T> {
        abstract void onResult(T result);

        void onFailed() {
        }
    }

    private <T> void enqueue(Call<HttpResult<T>> call, Answer<T> answer) {
        calls.add(call);
        call.enqueue(new Callback<HttpResult<T>>() {
            @Override
            public void onResponse(Call<HttpResult<T>> c, Response<HttpResult<T>> response) {
                calls.remove(c);
                if (view == null) {
                    return;
                }
                HttpResult<T> result = response.body();
                if (result != null && result.status) {
                    answer.onResult(result.result);
                } else {
                    answer.onFailed();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<T>> c, Throwable t) {
                calls.remove(c);
                if (view != null && !c.isCanceled()) {
                    answer.onFailed();
                }
            }
        });
    }
}
