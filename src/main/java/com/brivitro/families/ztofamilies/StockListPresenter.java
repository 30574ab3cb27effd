package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.StockResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A stock list of one status (2: the parcels handed out), from the backend at the app's base URL
 * (StockNewAllPresenter's stock/list and stock/dates, by type): by day (null for any) and a bill
 * code, phone or take code, ten rows a page; and the days that can be picked.
 */
public class StockListPresenter {

    private final StockNewAllPresenter.StockApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(StockNewAllPresenter.StockApi.class);

    private BackendCalls calls = new BackendCalls();

    private StockListContract.ListCallback view;

    /** The handed-out list's, until a load names another. */
    private int status = 2;

    private int page;

    public StockListPresenter(StockListContract.ListCallback view) {
        this.view = view;
    }

    public void loadData(int status, String date, String keyword) {
        this.status = status;
        query(true, date, keyword);
    }

    public void loadMoreData(int status, String date, String keyword) {
        this.status = status;
        query(false, date, keyword);
    }

    private void query(boolean first, String date, String keyword) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", status);
        request.put("date", date);
        request.put("keyword", keyword);
        int asked = first ? 1 : page + 1;
        request.put("page", asked);
        request.put("pageSize", StockNewAllPresenter.PAGE_SIZE);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> {
            page = asked;
            List<EnterStockResult> items = result.getItems() == null ? new ArrayList<>() : result.getItems();
            if (first) {
                view.showResult(result);
                if (items.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.onDataLoaded(items);
                }
            } else if (!items.isEmpty()) {
                view.onMoreDataLoaded(items);
            }
            if (!first && items.size() < StockNewAllPresenter.PAGE_SIZE) {
                view.onLoadMoreEnd(false);
            }
        }, (message, code) -> {
            if (first) {
                view.onRefreshComplete();
            } else {
                view.onLoadMoreFailed();
            }
            ToastUtils.show(message);
        }));
    }

    /** The days with parcels of the status, for the date dialog. */
    public void loadConfigs(boolean latest) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", status);
        calls.enqueue(api.dates(request), BackendCalls.Answer.of(dates -> view.showDateDialog(dates, latest),
                (message, code) -> ToastUtils.show(message)));
    }

    public void detachView() {
        calls.cancel();
    }
}
