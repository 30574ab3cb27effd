package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockAppCountResult;

/** Hears the stock screen's tab counts. */
public interface StockAppCountListener {

    void onAppCountLoaded(StockAppCountResult result);
}
