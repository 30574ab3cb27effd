/*
 * Holds one view's paging state over the station's SMS recharge records. refresh asks for page 1
 * and replaces the view's rows. loadMore asks for the page after pageIndex and appends it.
 * pageIndex is shared between the two answers, and only an answered refresh or a non-empty extra
 * page moves it, so loadMore before any refresh starts from 0 and asks for page 1. All calls go
 * through one BackendCalls, which release cancels.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.SmsRechargeRecordRequ;
import com.brivitro.marketdomin.entity.result.SmsRechargeRecord;
import com.brivitro.marketdomin.entity.result.SmsRechargeRecordResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in user's station's SMS recharge records, newest first, a page of 10 at a time
 * (pages count from 1); a page shorter than a full one is the last.
 */
public class RecordsViewModel {

    public interface RechargeRecordsApi {
        @POST("sms/rechargeRecords")
        Call<HttpResult<SmsRechargeRecordResult>> records(@Body SmsRechargeRecordRequ request);
    }

    /**
     * Sent as the size of each request and used to spot the last page, so the two must stay the
     * same value.
     */
    static final int PAGE_SIZE = 10;

    private final BalanceActionView view;

    private final RechargeRecordsApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(RechargeRecordsApi.class);

    private final BackendCalls calls = new BackendCalls();

    /** The last page loaded. */
    private int pageIndex;

    public RecordsViewModel(BalanceActionView view) {
        this.view = view;
    }

    public void refresh() {
        // A refused refresh leaves pageIndex as it was but still empties the view's list.
        calls.enqueue(api.records(request(1)), new BackendCalls.Answer<SmsRechargeRecordResult>() {
            @Override
            public void onResult(SmsRechargeRecordResult result) {
                // Set only once the answer arrives, so a later loadMore asks for page 2.
                pageIndex = 1;
                List<SmsRechargeRecord> records = result == null ? null : result.getItems();
                // A null result and an empty item list are treated alike: the list is cleared.
                if (records == null || records.isEmpty()) {
                    view.clearRecords();
                } else {
                    view.setRecords(records);
                }
                // Both branches hide loading, so the spinner never outlives an answered refresh.
                view.hideLoading();
            }

            @Override
            public void onRefused(String message, String code) {
                view.clearRecords();
                view.hideLoading();
            }
        });
    }

    public void loadMore() {
        // After a refresh, pageIndex is 1, so this asks for page 2.
        calls.enqueue(api.records(request(pageIndex + 1)), new BackendCalls.Answer<SmsRechargeRecordResult>() {
            @Override
            public void onResult(SmsRechargeRecordResult result) {
                List<SmsRechargeRecord> records = result == null ? null : result.getItems();
                // An empty page ends loading without moving pageIndex.
                if (records == null || records.isEmpty()) {
                    view.onLoadMoreEnd(false);
                    return;
                }
                // Advanced only after rows arrive, so an empty or refused load asks for the same
                // page next time.
                pageIndex++;
                view.appendRecords(records);
                // Ten rows leave loading open for another call; for example, four rows end it.
                if (records.size() < PAGE_SIZE) {
                    view.onLoadMoreEnd(false);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                // Refused: pageIndex is unchanged, so a retry asks for the same page again.
                view.onLoadMoreFailed();
            }
        });
    }

    private SmsRechargeRecordRequ request(int page) {
        SmsRechargeRecordRequ request = new SmsRechargeRecordRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setPageIndex(page);
        request.setPageSize(PAGE_SIZE);
        return request;
    }

    /** Stops the calls under way; the view hears nothing more. */
    /** The records from the first page, under the transfer page's names. */
    public void loadRecords() {
        refresh();
    }

    public void loadMoreRecords() {
        loadMore();
    }

    /**
     * Only cancels the calls under way; the rows the view already shows stay.
     */
    public void clearRecords() {
        release();
    }

    public void release() {
        calls.cancel();
    }

    public void dispose() {
        release();
    }
}
