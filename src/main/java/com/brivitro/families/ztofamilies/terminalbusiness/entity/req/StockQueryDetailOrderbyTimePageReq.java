/*
 * Paging request for stock detail: it identifies goods by barcode and pdNo, carries a price and an
 * initial stock quantity, and selects a page by pageIndex and pageSize, all through plain getters
 * and setters.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

public class StockQueryDetailOrderbyTimePageReq {

    private String barcode;
    private int initialStockQty;
    /**
     * Int paging fields default to 0 and strings to null until set, so unset page values go out as
     * 0.
     */
    private int pageIndex;
    private int pageSize;
    private String pdNo;
    private int price;

    public String getBarcode() {
        return barcode;
    }

    public int getInitialStockQty() {
        return initialStockQty;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPdNo() {
        return pdNo;
    }

    public int getPrice() {
        return price;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setInitialStockQty(int initialStockQty) {
        this.initialStockQty = initialStockQty;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPdNo(String pdNo) {
        this.pdNo = pdNo;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
