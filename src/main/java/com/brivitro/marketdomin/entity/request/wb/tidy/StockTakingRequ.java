/*
 * Request for one stock-taking scan: a bill code or a shelf code, plus the mode that says which of
 * the two was scanned.
 */
package com.brivitro.marketdomin.entity.request.wb.tidy;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * Description :盘库
 */
public class StockTakingRequ extends BaseRequestEntity {
    private String billCode;
    private String shelfCode;

    /**
     * Uses the same values as QueryStockTakingRequ's STOCK_TAKING_MODE_BY_WB and
     * STOCK_TAKING_MODE_BY_SHELF, and is 0 if never set.
     */
    private int stockTakingMode;  // 1：扫描运单；2：扫描货架


    public String getBillCode() {
        return billCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public int getStockTakingMode() {
        return stockTakingMode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setStockTakingMode(int stockTakingMode) {
        this.stockTakingMode = stockTakingMode;
    }
}
