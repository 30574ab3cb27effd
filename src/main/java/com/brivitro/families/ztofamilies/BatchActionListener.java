package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.StockResult;

import java.util.List;

/**
 * A stock tab's list as its presenter (StockNewAllPresenter) talks to it: the pages of parcels, the
 * days to pick from, the company configs, and how a batch action on the parcels picked ended.
 */
public interface BatchActionListener extends RefreshListContract, BaseView {

    void onStockLoaded(StockResult stockResult);

    void onNoDataLoaded();

    void showDateOptions(List<String> dateOptions, boolean needShow);

    void onConfigsLoaded(List<BaseInfoConfigEntity> configs);

    /** Loads the tab's first page again (after a batch action). */
    void loadData();

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onDateChanged(String selectedDate, String text) {
    }

    default void onFilterChanged(String queryType, String selectedDate) {
    }

    default void onRequestFailed(String code, String message) {
    }

    default void onOutboundDone() {
    }

    default void onReturnDone() {
    }
}
