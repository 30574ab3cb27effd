/*
 * Holds a single stock count, exposed both as a public field and through its getter and setter.
 */
package com.brivitro.marketdomin.entity.result.wb.tidy;

public class TidyWbCountResult {
    public  int stockCount;

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
