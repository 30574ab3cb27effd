package com.brivitro.marketdomin.entity.result;

import java.util.List;

/** A page of the stock screen's parcels of one tab, with how many the tab holds in all. */
public class StockResult {

    private List<EnterStockResult> items;

    private int recordCount;

    public List<EnterStockResult> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
