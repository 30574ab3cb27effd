package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.QueryStockResult;

/**
 * A tab of pending parcels that a presenter fills: a page of parcels (the first, or a next one),
 * the end of the pages, a refused load, and its wait while the parcels are urged or sent to.
 */
public interface PendingListView extends RefreshListContract, BaseInfoConfigListener, BaseView {

    void onStockLoaded(QueryStockResult result, boolean isRefresh);

    void onLoadFailed(String msgCode, String errorMsg);

    /** Loads the first page again, after the parcels changed. */
    void refreshData();

    void onPageEnd();

    void showLoading();

    void hideLoading();

    default void showPageEmpty() {
    }

    default void setLoadEnabled(boolean enabled) {
    }
}
