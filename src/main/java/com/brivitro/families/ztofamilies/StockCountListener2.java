package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockAppCountResult;

/** Hears the stock screen's tab counts. */
public interface StockCountListener2 {

    void onAppCountLoaded(StockAppCountResult result);
}
