package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockCountResult;

/** A screen that shows the station's counts of pending parcels on its tabs. */
public interface StockCountView {

    void onStockCountLoaded(StockCountResult countResult);
}
