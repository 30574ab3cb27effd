/*
 * Says which feedback replies to fetch, by depot code, staff code and page. Unlike the other paged
 * requests, page is a String here, so the page number is passed as text.
 */
package com.brivitro.marketdomin.entity.request;

public class FeedBackReplyRequ extends BaseRequestEntity {

    private String depotCode;
    private String page;
    private String staffCode;

    public String getDepotCode() {
        return depotCode;
    }

    public String getPage() {
        return page;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

}
