package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.List;

/**
 * The older overdue tab (type 2): the parcels in stock that have waited over a day (of one overdue
 * band, 1 to 3, when the days are given; 0 for all) a page at a time, those picked handed out as the
 * stock tab hands them out, or confirmed returned by their customers, after which the tab loads
 * again.
 */
public class TimeoutPresenter extends DeliveryPresenter {

    private int type;
    private String keyword;
    private int sortType;
    private int statusCode;

    public TimeoutPresenter(TimeoutView view) {
        super(view);
    }

    /** The first page with these filters (the query's kind and the page asked for go unsent). */
    public void refresh(int type, String keyword, int queryType, int sortType, int dateRange, int statusCode, int pageIndex) {
        this.type = type;
        this.keyword = keyword;
        this.sortType = sortType;
        this.statusCode = statusCode;
        overTimeType = dateRange;
        reload();
    }

    public void loadMore(int type, String keyword, int queryType, int sortType, int dateRange, int statusCode, int pageIndex) {
        query(false, type, keyword, sortType, ALL, statusCode, null, null, null);
    }

    public void reload() {
        query(true, type, keyword, sortType, ALL, statusCode, null, null, null);
    }

    public void submitSelected(List<PendingBean> beans) {
        submitOutbound(beans);
    }

    public void deleteSelected(List<PendingBean> beans) {
        notify(new ApiBuilder(com.lannelia.base.net.BaseNet.getBaseUrl()).create(OverViewModel.OverApi.class)
                .confirmReturn(OverViewModel.bills(beans)), "已删除");
    }
}
