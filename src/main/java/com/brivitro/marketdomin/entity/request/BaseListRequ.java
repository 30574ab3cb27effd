/*
 * Paged list request that adds a code filter, a page index and a page size to the depot-code
 * request it extends.
 */
package com.brivitro.marketdomin.entity.request;

public class BaseListRequ extends OnlyDepotCodeRequ {
    /**
     * The fields are public and also have accessors, so direct writes and setters change the same
     * values; pageIndex and pageSize stay 0 unless set.
     */
    public String code;
    public int pageIndex;
    public int pageSize;

    public String getCode() {
        return code;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
