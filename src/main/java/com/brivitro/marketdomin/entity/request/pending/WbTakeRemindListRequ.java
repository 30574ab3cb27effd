/*
 * Paged request for one depot, made of a depot code, a page index and a page size. The two ints
 * default to 0 and are stored as given, with no range check.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WbTakeRemindListRequ extends BaseRequestEntity {

    private String depotCode;
    private int pageIndex;
    private int pageSize;

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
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
}
