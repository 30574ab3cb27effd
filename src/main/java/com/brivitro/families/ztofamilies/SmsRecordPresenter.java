package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.SmsRecordsByKeyCodeRequ;
import com.brivitro.marketdomin.entity.request.SmsRecordsRequ;
import com.brivitro.marketdomin.entity.result.SmsRecordEntity;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's SMS records (the notices sent to its parcels' recipients), from the backend at the
 * app's base URL a page at a time (pages count from 1), newest first: by send status and type and a
 * day, or by a bill code or phone; the first page replaces the list, a page shorter than a full one
 * is the last, and the later pages keep to the records there were when the first one was asked.
 * And the days with records, for the date dialog. No path for these is named in the code: the
 * presenter and the backend stand-in's SmsRoutes share sms/records, sms/recordsByKey and
 * sms/recordDates.
 */
public class SmsRecordPresenter {

    public interface SmsRecordApi {
        @POST("sms/records")
        Call<HttpResult<List<SmsRecordEntity>>> records(@Body SmsRecordsRequ request);

        @POST("sms/recordsByKey")
        Call<HttpResult<List<SmsRecordEntity>>> recordsByKey(@Body SmsRecordsByKeyCodeRequ request);

        @POST("sms/recordDates")
        Call<HttpResult<List<String>>> dates(@Body SmsRecordsRequ request);
    }

    /** A full page, as the list counts it (BaseRefreshFragment.pageSize). */
    static final int PAGE_SIZE = 10;

    private final SmsRecordApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(SmsRecordApi.class);

    private final BackendCalls calls = new BackendCalls();

    private SmsRecordView view;

    private NoticeCenterView noticeView;

    /** The last page loaded; 0 before the first. */
    private int page;

    /** When the first page was asked. */
    private String refreshDate;

    public SmsRecordPresenter(SmsRecordView view) {
        this.view = view;
    }

    public SmsRecordPresenter(NoticeCenterView noticeView) {
        this.noticeView = noticeView;
    }

    /** The next load asks for the first page again. */
    public void reset() {
        page = 0;
    }

    /** The records of this send status (null: any) and type (0: any), sent on this day (null: any). */
    public void loadRecordsByCategory(Integer status, int showType, String queryTime) {
        SmsRecordsRequ request = new SmsRecordsRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setStatus(status);
        request.setShowType(showType);
        request.setQueryTime(queryTime);
        int asked = next();
        request.setPageIndex(asked);
        request.setPageSize(PAGE_SIZE);
        request.setRefreshDate(refreshDate);
        calls.enqueue(api.records(request), answer(asked));
    }

    /** The records of a bill code or phone holding the key, sent on this day (null: any). */
    public void loadRecords(String queryTime, String keyCode) {
        SmsRecordsByKeyCodeRequ request = new SmsRecordsByKeyCodeRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setKeyCode(keyCode);
        request.setQueryTime(queryTime);
        int asked = next();
        request.setPageIndex(asked);
        request.setPageSize(PAGE_SIZE);
        request.setRefreshDate(refreshDate);
        calls.enqueue(api.recordsByKey(request), answer(asked));
    }

    private int next() {
        if (page == 0) {
            refreshDate = String.valueOf(System.currentTimeMillis());
        }
        return page + 1;
    }

    private BackendCalls.Answer<List<SmsRecordEntity>> answer(int asked) {
        return BackendCalls.Answer.of(result -> {
            page = asked;
            List<SmsRecordEntity> items = result == null ? new ArrayList<>() : result;
            if (asked == 1) {
                if (items.isEmpty()) {
                    view.resetCount();
                } else {
                    view.onDataLoaded(items);
                }
            } else if (!items.isEmpty()) {
                view.onMoreDataLoaded(items);
            }
            if (asked > 1 && items.size() < PAGE_SIZE) {
                view.onLoadMoreEnd(false);
            }
        }, (message, code) -> {
            if (asked == 1) {
                view.resetCount();
            } else {
                view.onLoadMoreFailed();
            }
            ToastUtils.show(message);
        });
    }

    /** The days with records, for the date dialog. */
    public void requestDateDialog() {
        SmsRecordsRequ request = new SmsRecordsRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.dates(request), BackendCalls.Answer.of(dates -> noticeView.showDateDialog(
                dates == null ? new ArrayList<>() : new ArrayList<>(dates)), (message, code) -> ToastUtils.show(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void release() {
        calls.cancel();
    }

    public void detachView() {
        release();
    }
}
