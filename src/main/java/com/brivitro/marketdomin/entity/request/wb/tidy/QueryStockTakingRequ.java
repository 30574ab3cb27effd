/*
 * Request for a page of stock-taking records, filtered by shelf code and by a mode chosen from the
 * two constants below. It has only setters and getters, and no field is validated.
 */
package com.brivitro.marketdomin.entity.request.wb.tidy;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

/**
 * Description :查询盘库单
 */
public class QueryStockTakingRequ extends BaseRequestEntity {
    public static final int STOCK_TAKING_MODE_BY_WB = 1;
    public static final int STOCK_TAKING_MODE_BY_SHELF = 2;
    private int pageIndex;
    private int pageSize;
    private String shelfCode;
    /**
     * Starts at 0, which matches neither mode constant, and the setter accepts any int.
     */
    private int stockTakingMode;//盘库模式：1-扫描运单，2-扫描货架

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public int getStockTakingMode() {
        return stockTakingMode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setStockTakingMode(int stockTakingMode) {
        this.stockTakingMode = stockTakingMode;
    }
}
