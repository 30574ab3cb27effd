/*
 * Request body for a waybill intercept call, carrying a bill code, a depot code, a list of ids,
 * paging values and a remark on top of what BaseRequestEntity holds. Callers fill it through the
 * setters, and nothing here checks the fields or links them to each other.
 */
package com.brivitro.marketdomin.entity.request.wb.intercept;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class IntercepterRequ extends BaseRequestEntity {

    private String billCode;//运单号
    private String depotCode;
    /**
     * The setter keeps the list reference it is given, so later changes the caller makes to that
     * list show in this request.
     */
    private List<String> ids;
    /**
     * Both paging ints start at 0 and stay 0 unless set; no range is enforced.
     */
    private int pageIndex;
    private int pageSize;
    private String remark;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public List<String> getIds() {
        return ids;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
