/*
 * Requests one page of messages for a staff code. page is an int that reads 0 when unset and is
 * not range-checked.
 */
package com.brivitro.marketdomin.entity.request;

public class MessageRequ extends BaseRequestEntity {

    private int page;
    private String staffCode;

    public int getPage() {
        return page;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

}
