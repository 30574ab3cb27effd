package com.brivitro.marketdomin.entity.request;

/** The logged-in user asked for, by the staff code that the login gave. */
public class QueryUseInfoRequest extends BaseRequestEntity {
    private String staffCode;

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
