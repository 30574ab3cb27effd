/*
 * Query body for a depot's withdrawal records, with an optional date range, zero-based paging and
 * a numeric status filter. Fields are stored as set, without validation.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class WalletWithdrawRecordReq extends BaseRequestEntity {
    /**
     * depotCode	易通卡查询所属营业部	1-必传
     * endDate	String	查询结束日期	否	200-选传
     * pageIndex	int	页数（从0开始）	1-必传
     * pageSize	int	每页条数	1-必传
     * startDate	String	查询起始日期	否	200-选传
     * status	int	状态状态（（1-等待复核，2-复核通过，3-复核未通过，4-提现失败，5-申请中，6-申请失败，7-申请成功））	否
     */
    private String depotCode;
    private String endDate;
    /**
     * The index is zero-based, so pageIndex 1 with pageSize 10 asks for rows 10 to 19.
     */
    private int pageIndex;
    private int pageSize;
    private String startDate;
    /**
     * This is a primitive int and 0 is not among the listed codes 1 to 7, so an unset status sends
     * a value outside that list; the optional filter cannot be null here.
     */
    private int status;//状态状态（（1-等待复核，2-复核通过，3-复核未通过，4-提现失败，5-申请中，6-申请失败，7-申请成功））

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
