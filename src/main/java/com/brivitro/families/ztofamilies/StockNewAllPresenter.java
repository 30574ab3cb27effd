package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.StockResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A stock tab's presenter: the logged-in station's parcels of the tab's type (1 to hand out, 4
 * signed but not left, 3 problem pieces) from the backend a page at a time, the days they came in,
 * and the batch actions on the parcels picked (hand out, out of stock as a type, sign, mark as
 * problem pieces), after which the tab loads again. No path in the code names these, so this
 * presenter and the backend stand-in's StockRoutes share them.
 */
public class StockNewAllPresenter {

    public interface StockApi {
        @POST("stock/list")
        Call<HttpResult<StockResult>> list(@Body Map<String, Object> request);

        @POST("stock/dates")
        Call<HttpResult<List<String>>> dates(@Body Map<String, Object> request);

        @POST("stock/operate")
        Call<HttpResult<Integer>> operate(@Body Map<String, Object> request);
    }

    /** The operations of stock/operate. */
    static final String OUTBOUND = "outbound", SIGN = "sign", PROBLEM = "problem";

    static final int PAGE_SIZE = 10;

    private final BatchActionListener view;

    private final BaseInfoConfigDao configDao;

    private final StockApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(StockApi.class);

    private final BackendCalls calls = new BackendCalls();

    private int page;

    public StockNewAllPresenter(BatchActionListener view, BaseInfoConfigDao configDao) {
        this.view = view;
        this.configDao = configDao;
    }

    /** The express companies kept on the device, for the filter's tags. */
    public void load() {
        view.onConfigsLoaded(configDao.getExpressCompanies());
    }

    /** The days the station's parcels came in, newest first; the date dialog shows when asked. */
    public void refresh(boolean needShow) {
        calls.enqueue(api.dates(BackendCalls.station()), dates -> view.showDateOptions(new ArrayList<>(dates), needShow));
    }

    public void reload(boolean descending, int type, String date, int order, String keyword, Integer statusFilter,
                       Integer dateFilter, Integer companyFilter, Integer channelFilter, List<String> configNames) {
        query(true, descending, type, date, order, keyword, statusFilter, dateFilter, companyFilter, channelFilter, configNames);
    }

    public void filter(boolean descending, int type, String date, int order, String keyword, Integer statusFilter,
                       Integer dateFilter, Integer companyFilter, Integer channelFilter, List<String> configNames) {
        query(true, descending, type, date, order, keyword, statusFilter, dateFilter, companyFilter, channelFilter, configNames);
    }

    public void loadMore(boolean descending, int type, String date, int order, String keyword, Integer statusFilter,
                         Integer dateFilter, Integer companyFilter, Integer channelFilter, List<String> configNames) {
        query(false, descending, type, date, order, keyword, statusFilter, dateFilter, companyFilter, channelFilter, configNames);
    }

    /**
     * One page of the tab: its type, the day (null for any), the order (1 the last month, newest
     * first unless ascending), a bill code, phone or take code to look for, the status tags and the
     * companies kept. The first page replaces the list; a page shorter than a full one is the last.
     */
    private void query(boolean first, boolean descending, int type, String date, int order, String keyword, Integer statusFilter,
                       Integer dateFilter, Integer companyFilter, Integer channelFilter, List<String> configNames) {
        Map<String, Object> request = BackendCalls.station();
        request.put("type", type);
        request.put("date", date);
        request.put("lastMonth", order == 1 ? 1 : 0);
        request.put("ascending", descending ? 0 : 1);
        request.put("keyword", keyword);
        request.put("hurry", statusFilter);
        request.put("timeout", dateFilter);
        request.put("normal", companyFilter);
        request.put("delivery", channelFilter);
        request.put("companies", configNames);
        int asked = first ? 1 : page + 1;
        request.put("page", asked);
        request.put("pageSize", PAGE_SIZE);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> {
            page = asked;
            List<EnterStockResult> items = result.getItems() == null ? new ArrayList<>() : result.getItems();
            if (first) {
                if (items.isEmpty()) {
                    view.onNoDataLoaded();
                }
                view.onStockLoaded(result);
            } else {
                view.onMoreDataLoaded(items);
            }
            if (items.size() < PAGE_SIZE) {
                view.onLoadMoreEnd(false);
            }
        }, (message, code) -> {
            if (first) {
                view.onRefreshComplete();
            } else {
                view.onLoadMoreFailed();
            }
            view.onRequestFailed(code, message);
            view.showToast(message);
        }));
    }

    /** Hands the parcels out. */
    public void outBound(List<EnterStockResult> parcels) {
        operate(parcels, OUTBOUND, 0, "出库成功");
    }

    /** Takes the parcels out of stock as a type (1 delivered, 2 returned). */
    public void outStock(List<EnterStockResult> parcels, int type) {
        operate(parcels, OUTBOUND, type, type == 2 ? "退件出库成功" : "出库成功");
    }

    /** Signs the parcels for their recipients; they stay in stock, signed but not left. */
    public void signOut(List<EnterStockResult> parcels) {
        operate(parcels, SIGN, 0, "签收成功");
    }

    /** Marks the parcels as problem pieces. */
    public void submitBills(List<EnterStockResult> parcels) {
        operate(parcels, PROBLEM, 0, "已标记为问题件");
    }

    private void operate(List<EnterStockResult> parcels, String operation, int type, String done) {
        List<String> billCodes = new ArrayList<>();
        for (EnterStockResult parcel : parcels) {
            billCodes.add(parcel.getBillCode());
        }
        Map<String, Object> request = BackendCalls.station();
        request.put("operation", operation);
        request.put("type", type);
        request.put("billCodes", billCodes);
        view.showLoading();
        calls.enqueue(api.operate(request), BackendCalls.Answer.of(count -> {
            view.hideLoading();
            view.showToast(done);
            if (OUTBOUND.equals(operation)) {
                if (type == 2) {
                    view.onReturnDone();
                } else {
                    view.onOutboundDone();
                }
            }
            view.loadData();
        }, (message, code) -> {
            view.hideLoading();
            view.onRequestFailed(code, message);
            view.showToast(message);
        }));
    }

    /** Stops the calls under way; the tab hears nothing more. */
    public void destroy() {
        calls.cancel();
    }
}
