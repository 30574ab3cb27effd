package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.smsmanagement.SmsBillRequ;
import com.brivitro.marketdomin.entity.result.SmsBillBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in user's station's SMS bill from the backend at the app's base URL: its entries of a
 * category (0 all) and day (null all) as they stood at a refresh time, ten a page (pages count from
 * 1), and the days that have entries. No path in the code names these two, so this view model and
 * the backend stand-in share them.
 */
public class BillViewModel {

    public interface BillApi {
        @POST("sms/bill")
        Call<HttpResult<List<SmsBillBean>>> bills(@Body SmsBillRequ request);

        @POST("sms/billDates")
        Call<HttpResult<List<String>>> dates(@Body SmsBillRequ request);
    }

    static final int PAGE_SIZE = 10;

    private final BillResultView<SmsBillBean> view;

    private final BillApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(BillApi.class);

    private final BackendCalls calls = new BackendCalls();

    public BillViewModel(BillResultView<SmsBillBean> view) {
        this.view = view;
    }

    /**
     * The days for the date picker. The first page comes from the screen's first category chosen
     * (its spinner's selection once laid out), so that only one first page is asked for.
     */
    public void loadData(boolean refresh) {
        calls.enqueue(api.dates(request(0, 1, null, null)), BackendCalls.Answer.of(
                dates -> view.showDatePicker(dates == null ? new ArrayList<>() : new ArrayList<>(dates), true),
                (message, code) -> view.onRequestError(message, code)));
    }

    public void requestBills(int type, int pageIndex, String billDate, String refreshDate) {
        calls.enqueue(api.bills(request(type, pageIndex, billDate, refreshDate)), BackendCalls.Answer.of(
                view::onBillsLoaded, (message, code) -> view.onRequestError(message, code)));
    }

    private static SmsBillRequ request(int type, int pageIndex, String billDate, String refreshDate) {
        SmsBillRequ request = new SmsBillRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setType(type);
        request.setPageIndex(pageIndex);
        request.setPageSize(PAGE_SIZE);
        request.setBillDate(billDate);
        request.setRefreshDate(refreshDate);
        return request;
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
