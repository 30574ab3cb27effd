/*
 * Asks for one page of announcements for a depot. pageIndex and pageSize are ints that default to
 * 0 when unset and are stored without range checks.
 */
package com.brivitro.marketdomin.entity.request;

public class GetAnnouncementRequ extends BaseRequestEntity {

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
