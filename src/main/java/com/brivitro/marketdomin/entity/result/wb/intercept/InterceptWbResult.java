package com.brivitro.marketdomin.entity.result.wb.intercept;

/** A waybill that the station intercepts: its id, bill code, when it was added and its remark. */
public class InterceptWbResult {

    private String id;
    private String billCode;
    private String createDate;
    private String remark;

    public String getId() {
        return id;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }
}
