package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.QueryBusinessCountRequ;
import com.brivitro.marketdomin.entity.result.BusinessAppCountResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The business record screen's data, from the backend at the app's base URL, for the logged-in
 * user's station: the dates that its records can be asked for (newest first, as
 * "yyyy-MM-dd 00:00:00"), and the count of each type of record on a date.
 */
public class BusinessRecordPresenter {

    public interface BusinessRecordApi {
        @POST("business/dateList")
        Call<HttpResult<List<String>>> dateList(@Body Map<String, Object> body);

        @POST("business/count")
        Call<HttpResult<BusinessAppCountResult>> count(@Body QueryBusinessCountRequ request);
    }

    private final BusinessRecordView view;

    private final BusinessRecordApi api;

    private final BackendCalls calls = new BackendCalls();

    public BusinessRecordPresenter(BusinessRecordView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(BusinessRecordApi.class);
    }

    /** show: the user asked for the chooser, which opens once the dates are in. */
    public void loadDateList(boolean show) {
        calls.enqueue(api.dateList(BackendCalls.station()), new BackendCalls.Answer<List<String>>() {
            @Override
            public void onResult(List<String> dates) {
                view.showDateChooser(dates, show);
            }

            @Override
            public void onRefused(String message, String code) {
                if (show) {
                    view.showToast(message);
                }
            }
        });
    }

    public void loadByDate(String date) {
        QueryBusinessCountRequ request = new QueryBusinessCountRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setQueryDateStr(date);
        calls.enqueue(api.count(request), new BackendCalls.Answer<BusinessAppCountResult>() {
            @Override
            public void onResult(BusinessAppCountResult count) {
                if (count != null) {
                    view.showBusinessCount(count);
                }
            }
        });
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void destroy() {
        calls.cancel();
    }
}
