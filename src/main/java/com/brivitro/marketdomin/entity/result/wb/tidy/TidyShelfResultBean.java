/*
 * Plain holder pairing a shelf code with an int stock-taking count; values pass through the
 * setters and getters with no checks or defaults beyond null and zero.
 */
package com.brivitro.marketdomin.entity.result.wb.tidy;

public class TidyShelfResultBean {

    private String shelfCode;
    private int stockTakingCount;

    public String getShelfCode() {
        return shelfCode;
    }

    public int getStockTakingCount() {
        return stockTakingCount;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setStockTakingCount(int stockTakingCount) {
        this.stockTakingCount = stockTakingCount;
    }
}
