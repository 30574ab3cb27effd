package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.QueryBusinessRequ;
import com.brivitro.marketdomin.entity.result.QueryBusinessResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One tab of the business record screen: the logged-in user's station's records of one type
 * (BusinessRecordFragment.BusinessType's code) on one date, from the backend at the app's base
 * URL, a page at a time (pages count from 1). The first page replaces the list, the next ones are
 * added to it; a page shorter than a full one is the last.
 */
public class BusinessRecordFragmentPresenter {

    public interface BusinessRecordListApi {
        @POST("business/list")
        Call<HttpResult<List<QueryBusinessResult>>> list(@Body QueryBusinessRequ request);
    }

    /** A full page, as the list counts it (BaseRefreshFragment.pageSize). */
    static final int PAGE_SIZE = 10;

    private final BusinessRecordFragmentView view;

    private final BusinessRecordListApi api;

    private final BackendCalls calls = new BackendCalls();

    private int type;

    /** The last page loaded. */
    private int pageIndex;

    public BusinessRecordFragmentPresenter(BusinessRecordFragmentView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(BusinessRecordListApi.class);
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The first page of the day; it replaces the loads under way, whose answers would be stale. */
    public void loadData(String date) {
        calls.cancel();
        calls.enqueue(api.list(request(date, 1)), new BackendCalls.Answer<List<QueryBusinessResult>>() {
            @Override
            public void onResult(List<QueryBusinessResult> records) {
                pageIndex = 1;
                if (records == null || records.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.onDataLoaded(records);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                view.onRefreshComplete();
                view.showToast(message);
            }
        });
    }

    public void loadMore(String date) {
        calls.enqueue(api.list(request(date, pageIndex + 1)), new BackendCalls.Answer<List<QueryBusinessResult>>() {
            @Override
            public void onResult(List<QueryBusinessResult> records) {
                if (records == null || records.isEmpty()) {
                    view.onLoadMoreEnd(false);
                    return;
                }
                pageIndex++;
                view.onMoreDataLoaded(records);
                if (records.size() < PAGE_SIZE) {
                    view.onLoadMoreEnd(false);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                view.onLoadMoreFailed();
            }
        });
    }

    private QueryBusinessRequ request(String date, int page) {
        QueryBusinessRequ request = new QueryBusinessRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setType(String.valueOf(type));
        request.setQueryDateStr(date);
        request.setPageIndex(page);
        request.setPageSize(PAGE_SIZE);
        return request;
    }

    /** Stops the calls under way; the tab hears nothing more. */
    public void detach() {
        calls.cancel();
    }
}
