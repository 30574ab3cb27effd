/*
 * Query body for subsidy withdrawal records of one depot and balance account, bounded by a date
 * range, paged by index and size, and filtered by status and type. The three constants give the
 * text values meant for the status field, but nothing in the class checks that status holds one of
 * them.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SubsidyWithdrawRecordReq extends BaseRequestEntity {
    public static final String WITHDRAW_STATUS_WITHDRAWING = "WITHDRAWING";//状态：申请提现
    public static final String WITHDRAW_STATUS_SUCCESS = "WITHDRAW_SUCCESS";//状态：提现成功
    public static final String WITHDRAW_STATUS_FAILED = "WITHDRAW_FAIL";//状态：提现失败
    private String balanceAccountCode;
    private String depotCode;
    /**
     * Both dates are plain strings with no format check, so they reach the receiver exactly as the
     * caller wrote them.
     */
    private String endDate;
    private int pageIndex;
    private int pageSize;
    private String startDate;
    /**
     * An unset status stays null, unlike the int fields type, pageIndex and pageSize, which
     * default to 0.
     */
    private String status;
    private int type;


    public String getBalanceAccountCode() {
        return balanceAccountCode;
    }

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

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
