package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;

import com.brivitro.marketdomin.entity.request.QueryStockCountRequ;
import com.brivitro.marketdomin.entity.result.HomeCountResult;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.MessageResult;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fills the PDA's workbench from the backend for the logged-in user's station: today's inbound and
 * outbound and the SMS notices left, the announcements, the pending parcels, the unread system
 * messages and the station's state, which the store-state gate (DialogHelper) keeps; a station
 * that may not take parcels in gets the gate's prompt. Answers reach the screen until it is
 * detached.
 */
public class HomePresenter {

    public interface HomeCountApi {
        @POST("home/count")
        Call<HttpResult<HomeCountResult>> count(@Body Map<String, Object> body);
    }

    private ActionView view;

    private final BackendCalls calls = new BackendCalls();

    public HomePresenter(ActionView view) {
        this.view = view;
    }

    private <T> T api(Class<T> type) {
        return new ApiBuilder(BaseNet.getBaseUrl()).create(type);
    }

    public void loadHomeCount() {
        calls.enqueue(api(HomeCountApi.class).count(BackendCalls.station()), result -> view.showHomeCounts(result));
    }

    public void loadAnnouncements() {
        calls.enqueue(api(HomePagePresenter.HomeApi.class).announcements(BackendCalls.station()), BackendCalls.Answer.of(result -> {
            if (result == null || result.getItems() == null || result.getItems().isEmpty()) {
                view.hideAnnouncements();
            } else {
                view.showAnnouncements(result.getItems());
            }
        }, (message, code) -> view.hideAnnouncements()));
    }

    public void loadPendingCount() {
        QueryStockCountRequ request = new QueryStockCountRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api(StockCountPresenter.StockCountApi.class).count(request), count -> {
            if (count != null) {
                view.setPendingCount(count.getTotalSmsNotSend() + count.getSmsExCount());
            }
        });
    }

    public void loadBadgeCount() {
        calls.enqueue(api(MessagePresenter.MessageApi.class).systemMessages(MessagePresenter.page(1)), messages -> {
            int unread = 0;
            for (MessageResult message : messages == null ? java.util.List.<MessageResult>of() : messages) {
                unread += message.getIsRead() == 0 ? 1 : 0;
            }
            view.setBadgeCount(unread);
        });
    }

    /** The terminal's serial number, and the maker the scanner layer knows it by. */
    @SuppressWarnings("deprecation")
    public void loadSerialNumber(Context context) {
        view.onSerialNumberReceived(Build.SERIAL, DeviceManagerMy.getManufacturer(context));
    }

    public void checkStatus() {
        calls.enqueue(api(HomePagePresenter.HomeApi.class).approveStatus(BackendCalls.station()), (NewApproveStatusResult status) -> {
            DialogHelper.getInstance().updateApproveStatus(status);
            if (status != null && status.isShowTip == 1) {
                view.showDialog();
            }
        });
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
