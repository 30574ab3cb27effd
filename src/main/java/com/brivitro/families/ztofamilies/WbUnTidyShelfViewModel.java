/*
 * Lists the shelves that still hold untidied parcels, 20 per page in shelf mode, and marks a whole
 * shelf as checked. List results and list errors go to the TidyShelfView, while a failed check
 * only shows a toast. One BackendCalls holds the requests, so release cancels them.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.wb.tidy.QueryStockTakingRequ;
import com.brivitro.marketdomin.entity.request.wb.tidy.StockTakingRequ;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyShelfResultBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The shelves that still hold untidied parcels, a page at a time, each with how many; a shelf
 * confirmed ("all its parcels are right") has its parcels checked. Paths shared with the backend
 * stand-in, as WbTidyViewModel's.
 */
public class WbUnTidyShelfViewModel {

    public interface ShelfApi {
        @POST("wb/tidy/shelves")
        Call<HttpResult<List<TidyShelfResultBean>>> shelves(@Body QueryStockTakingRequ request);

        @POST("wb/tidy/shelfChecked")
        Call<HttpResult<Boolean>> shelfChecked(@Body StockTakingRequ request);
    }

    private final TidyShelfView view;
    private final ShelfApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ShelfApi.class);
    private final BackendCalls calls = new BackendCalls();

    public WbUnTidyShelfViewModel(TidyShelfView view) {
        this.view = view;
    }

    /**
     * The shelf code narrows the query; the mode is always shelf mode here.
     */
    public void loadShelfList(String shelfCode, int page) {
        QueryStockTakingRequ request = new QueryStockTakingRequ();
        request.setStockTakingMode(QueryStockTakingRequ.STOCK_TAKING_MODE_BY_SHELF);
        request.setShelfCode(shelfCode);
        request.setPageIndex(page);
        request.setPageSize(20);
        calls.enqueue(api.shelves(request), BackendCalls.Answer.of(view::onListLoaded, (message, code) -> view.onRequestError(code, message)));
    }

    /**
     * Only the shelf code and mode are sent; position is kept just to tell the view which row to
     * remove.
     */
    public void deleteShelf(int position, String shelfCode) {
        StockTakingRequ request = new StockTakingRequ();
        request.setStockTakingMode(QueryStockTakingRequ.STOCK_TAKING_MODE_BY_SHELF);
        request.setShelfCode(shelfCode);
        // The row is removed only after the backend confirms, so a failure leaves it in the list.
        calls.enqueue(api.shelfChecked(request), BackendCalls.Answer.of(result -> view.onItemRemoved(position),
                (message, code) -> ToastUtils.show(message)));
    }

    /**
     * Cancels pending calls so no answer reaches a view that is gone.
     */
    public void release() {
        calls.cancel();
    }
}
