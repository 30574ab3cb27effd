package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.wb.tidy.QueryStockTakingRequ;
import com.brivitro.marketdomin.entity.request.wb.tidy.StockTakingRequ;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbCountResult;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResult;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tidying (checking the stock): a scanned parcel is checked against the station's stock (on the
 * shelf given, in shelf mode); the parcels in stock not checked yet today are the untidied ones,
 * counted on the page by shelf and by parcel. No path for these is named in the code, so this and
 * the backend stand-in share "wb/tidy/...".
 */
public class WbTidyViewModel {

    public interface TidyApi {
        @POST("wb/tidy/shelfCount")
        Call<HttpResult<TidyWbCountResult>> shelfCount(@Body QueryStockTakingRequ request);

        @POST("wb/tidy/count")
        Call<HttpResult<TidyWbCountResult>> count(@Body QueryStockTakingRequ request);

        @POST("wb/tidy/submit")
        Call<HttpResult<TidyWbResult>> submit(@Body StockTakingRequ request);

        @POST("wb/tidy/undo")
        Call<HttpResult<Boolean>> undo(@Body StockTakingRequ request);

        @POST("wb/tidy/reset")
        Call<HttpResult<Boolean>> reset(@Body JsonObject request);
    }

    private final BaseInfoListener view;
    private final BaseInfoConfigDao companies;
    private final TidyApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(TidyApi.class);
    private final BackendCalls calls = new BackendCalls();
    private int lastType = 2;
    private String lastShelf = "";

    public WbTidyViewModel(BaseInfoListener view, BaseInfoConfigDao companies) {
        this.view = view;
        this.companies = companies;
    }

    public void init() {
        view.onBaseInfoLoaded(companies.getExpressCompanies());
    }

    /** The counts of the last query, again. */
    public void refresh() {
        queryShelf(lastShelf, 1);
        queryWaybills(lastType, lastShelf, 1);
    }

    /** How many shelves still hold untidied parcels. */
    public void queryShelf(String shelfCode, int page) {
        calls.enqueue(api.shelfCount(query(2, shelfCode, page)), BackendCalls.Answer.of(
                result -> view.updateCounts(result.getStockCount(), null, null), (message, code) -> ToastUtils.show(message)));
    }

    /** How many parcels are still untidied, on the shelf given in shelf mode. */
    public void queryWaybills(int stockTakingMode, String shelfCode, int page) {
        lastType = stockTakingMode;
        lastShelf = shelfCode;
        calls.enqueue(api.count(query(stockTakingMode, shelfCode, page)), BackendCalls.Answer.of(
                result -> view.updateCounts(null, result.getStockCount(), null), (message, code) -> ToastUtils.show(message)));
    }

    public void submit(int stockTakingMode, String billCode, String shelfCode) {
        calls.enqueue(api.submit(stockTaking(stockTakingMode, billCode, shelfCode)), BackendCalls.Answer.of(
                result -> view.onItemAdded(new TidyItem(result.getBillCode(), shelfCode, result.getTakeCode(),
                        line(companies.getCompanyName(result.getExpressCode()), result.getMobile()),
                        companies.getCompanyLogo(result.getExpressCode()), 0)),
                (message, code) -> {
                    ToastUtils.show(message);
                    view.onItemAdded(null);
                }));
    }

    /** A checked parcel taken off the list counts as untidied again; null codes change nothing. */
    public void setFilter(String billCode, String shelfCode) {
        if (billCode == null) {
            return;
        }
        calls.enqueue(api.undo(stockTaking(lastType, billCode, shelfCode)), BackendCalls.Answer.of(
                result -> refresh(), (message, code) -> ToastUtils.show(message)));
    }

    /** The day's checks are cleared. */
    public void reset() {
        JsonObject request = new JsonObject();
        request.addProperty("depotCode", BackendCalls.depotCode());
        calls.enqueue(api.reset(request), BackendCalls.Answer.of(
                result -> view.onOperateSuccess(), (message, code) -> ToastUtils.show(message)));
    }

    public void release() {
        calls.cancel();
    }

    /** The line under a checked parcel: its company's name and its recipient's mobile, those that it has. */
    private static String line(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                line.append(line.length() == 0 ? "" : " ").append(part);
            }
        }
        return line.toString();
    }

    private static QueryStockTakingRequ query(int stockTakingMode, String shelfCode, int page) {
        QueryStockTakingRequ request = new QueryStockTakingRequ();
        request.setStockTakingMode(stockTakingMode);
        request.setShelfCode(shelfCode);
        request.setPageIndex(page);
        request.setPageSize(20);
        return request;
    }

    private static StockTakingRequ stockTaking(int stockTakingMode, String billCode, String shelfCode) {
        StockTakingRequ request = new StockTakingRequ();
        request.setStockTakingMode(stockTakingMode);
        request.setBillCode(billCode);
        request.setShelfCode(shelfCode);
        return request;
    }
}
