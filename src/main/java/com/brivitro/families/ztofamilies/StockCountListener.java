package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StockCountResult;

/** The complaints screen: the count of its parcels, the selection of its list, and a message. */
public interface StockCountListener {

    void onStockCount(StockCountResult stockCountResult);

    void updateSelection(String chosenCount, boolean chosenAll);

    void showToast(String text);
}
