/*
 * Describes one bill query as a bean: a depot, a bill date, a refresh time, a type and a page
 * window, each set and read through accessors that do no validation.
 */
package com.brivitro.marketdomin.entity.request.smsmanagement;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class  SmsBillRequ extends BaseRequestEntity {
    private String billDate;//	账单数据	string
    private String depotCode;//	网点组织编码	string
    /**
     * pageIndex and pageSize are ints that default to 0 when never set; nothing here enforces a
     * starting index or a positive size.
     */
    private int pageIndex;//	页码	int
    private int pageSize;//每页数量	int
    /**
     * Stored as a plain String, so the format noted beside it is not checked on set.
     */
    private String refreshDate;//	刷新日期	string	yyyy-MM-dd HH:mm:ss
    private int type;//**@ApiModelProperty(value = "1 收益 2 发送统计 3月详情")**

    public String getBillDate() {
        return billDate;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public int getType() {
        return type;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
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

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
