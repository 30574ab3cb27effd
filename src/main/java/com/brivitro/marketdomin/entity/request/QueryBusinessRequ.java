/*
 * Paged request holder extending BaseRequestEntity with a depot code, a page index and size, query
 * and refresh date strings, and a type string. Every setter stores its argument unchanged, with no
 * range or format check.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryBusinessRequ extends BaseRequestEntity {

    private String depotCode;
    /**
     * pageIndex and pageSize are primitive ints, so they read 0 until set, and nothing here
     * rejects a zero or negative value.
     */
    private int pageIndex;
    private int pageSize;
    private String queryDateStr;
    private String refreshDate;
    private String type;

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryDateStr() {
        return queryDateStr;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public String getType() {
        return type;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryDateStr(String queryDateStr) {
        this.queryDateStr = queryDateStr;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
