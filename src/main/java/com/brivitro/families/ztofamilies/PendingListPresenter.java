package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.SmsUrgedRequ;
import com.google.gson.JsonObject;
import com.brivitro.marketdomin.entity.request.pending.QueryPendingRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.brivitro.marketdomin.entity.result.pending.QueryStockResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * What the pending tabs' presenters share: the logged-in station's pending parcels of a tab from
 * the backend a page at a time (pages count from 1; the first page replaces the list, a page
 * shorter than a full one is the last), the companies they can be filtered by, and the notices
 * sent to their recipients (an urge, an SMS, a cloud call), after which the tab loads again.
 */
public class PendingListPresenter {

    public interface PendingApi {
        @POST("pending/list")
        Call<HttpResult<QueryStockResult>> list(@Body QueryPendingRequ request);

        @POST("pending/companies")
        Call<HttpResult<List<BaseInfoConfigEntity>>> companies(@Body QueryPendingRequ request);

        @POST("pending/urge")
        Call<HttpResult<Integer>> urge(@Body SmsUrgedRequ request);

        @POST("pending/sendSms")
        Call<HttpResult<Integer>> sendSms(@Body SmsUrgedRequ request);

        @POST("pending/writeOff")
        Call<HttpResult<Integer>> writeOff(@Body SmsUrgedRequ request);

        @POST("outbound/submit")
        Call<HttpResult<Boolean>> handOut(@Body JsonObject request);
    }

    /** A full page, as the list counts it (BaseRefreshFragment.pageSize). */
    static final int PAGE_SIZE = 10;

    /** A filter's value for "all". */
    static final int ALL = -200;

    protected final PendingListView view;

    protected final PendingApi api;

    protected final BackendCalls calls = new BackendCalls();

    private int page;

    /** The overdue band asked for (1 to 3) on the overdue tab, 0 for all. */
    protected int overTimeType;

    public PendingListPresenter(PendingListView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(PendingApi.class);
    }

    /**
     * One page of the tab's parcels: the tab's type, a bill code, phone or take code to look for,
     * the order (1 oldest first), the urge status of the urge tabs and the SMS status of the sent
     * ones (ALL for any), the companies (none for all) and the days they came in.
     */
    protected void query(boolean first, int type, String search, int order, int urgeStatus, int smsStatus,
                         List<String> companies, String start, String end) {
        QueryPendingRequ request = new QueryPendingRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setType(type);
        request.setCode(search);
        request.setOrder(order);
        request.setSmsExStatus(smsStatus);
        request.setUrgeStatus(urgeStatus);
        request.setCompanyCodes(companies);
        request.setStartTime(start);
        request.setEndTime(end);
        request.setPage(first ? 1 : page + 1);
        request.setPageSize(PAGE_SIZE);
        request.setOverTimeType(overTimeType);
        calls.enqueue(api.list(request), new BackendCalls.Answer<QueryStockResult>() {
            @Override
            public void onResult(QueryStockResult result) {
                page = request.getPage();
                List<PendingBean> items = result == null ? null : result.getItems();
                if (first && (items == null || items.isEmpty())) {
                    view.showEmpty();
                }
                view.onStockLoaded(result, first);
                if (!first && (items == null || items.size() < PAGE_SIZE)) {
                    view.onLoadMoreEnd(false);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                if (first) {
                    view.onRefreshComplete();
                } else {
                    view.onLoadMoreFailed();
                }
                view.onLoadFailed(code, message);
                view.showToast(message);
            }
        });
    }

    /** A tab's first page, and its next (the type code and the third filter go unsent). */
    public void loadData(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                         int thirdFilter, List<String> companies, String start, String end) {
        query(true, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void loadMore(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                         int thirdFilter, List<String> companies, String start, String end) {
        query(false, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void init() {
        loadCompanies();
    }

    /** The companies of the station's parcels in stock, for the tag filter. */
    public void loadCompanies() {
        QueryPendingRequ request = new QueryPendingRequ();
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.companies(request), view::onBaseInfoConfigLoaded);
    }

    /** The parcels as a notice request of this type, for the station. */
    protected SmsUrgedRequ request(List<PendingBean> beans, int type) {
        List<SmsUrgedRequ.SmsUrgedVo> vos = new ArrayList<>();
        for (PendingBean bean : beans) {
            SmsUrgedRequ.SmsUrgedVo vo = new SmsUrgedRequ.SmsUrgedVo();
            vo.setBillCode(bean.getBillCode());
            vo.setCompanyCode(bean.getCompanyCode());
            vo.setDepotCode(BackendCalls.depotCode());
            vo.setType(type);
            vos.add(vo);
        }
        SmsUrgedRequ request = new SmsUrgedRequ();
        request.setSmsUrgedVos(vos);
        return request;
    }

    /** Runs a notice call (an urge, an SMS, a write-off), says so when done and loads the tab again. */
    protected void notify(Call<HttpResult<Integer>> call, String done) {
        view.showLoading();
        calls.enqueue(call, new BackendCalls.Answer<Integer>() {
            @Override
            public void onResult(Integer count) {
                view.hideLoading();
                view.showToast(done);
                view.refreshData();
            }

            @Override
            public void onRefused(String message, String code) {
                view.hideLoading();
                view.showToast(message);
            }
        });
    }

    /** Stops the calls under way; the tab hears nothing more. */
    public void destroy() {
        calls.cancel();
    }
}
