/*
 * Paged list request filtered by depot, start and end dates given as strings, and a status number.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ComplaintWbListRequ extends BaseRequestEntity {

    /**
     * These fields are public, so they can be set directly as well as through the setters.
     */
    public String depotCode;
    public String endDate;
    /**
     * pageIndex, pageSize and status are primitive ints that default to 0, so a page size never
     * set goes out as 0.
     */
    public int pageIndex;
    public int pageSize;
    public String startDate;
    public int status;

    public String getDepotCode() {
        return depotCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
