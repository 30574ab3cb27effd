/*
 * Query body for settlement bills, filtered by bill status, cooperation site, settlement site and
 * a bill date range, and paged by index and size. The status constants are strings while
 * billStatus is a boxed Integer, so the caller converts them; for example,
 * Integer.valueOf(STATUS_TYPE_SETTLEMENT) gives 10.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class WalletSettlementDetailsReq extends OnlyDepotCodeRequ {
    public static final String STATUS_TYPE_CONFIRMED = "0";//结算单状态-发货工作人员已确认
    public static final String STATUS_TYPE_SETTLEMENT = "10";//结算单状态-结算员已结算
    public static final String STATUS_TYPE_COMPLETE = "20";//结算单状态-支付完成

    /**
     * Because this is boxed, an unset billStatus is null and stays distinct from 0, the confirmed
     * state.
     */
    private Integer billStatus;//结算单状态(结算单状态字段billStatus: 0-发货工作人员已确认,10-结算员已结算,20-支付完成)
    private String cooperationSiteCode;//合作商编码
    private String endSettlementBillDate;//查询结束日期
    /**
     * pageIndex and pageSize are primitive, so they default to 0 when unset.
     */
    private int pageIndex;//页码
    private int pageSize;//每页数量
    private String settlementSiteCode;//结算机构编码
    private String startSettlementBillDate;//查询起始日期

    public Integer getBillStatus() {
        return billStatus;
    }

    public String getCooperationSiteCode() {
        return cooperationSiteCode;
    }

    public String getEndSettlementBillDate() {
        return endSettlementBillDate;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSettlementSiteCode() {
        return settlementSiteCode;
    }

    public String getStartSettlementBillDate() {
        return startSettlementBillDate;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public void setCooperationSiteCode(String cooperationSiteCode) {
        this.cooperationSiteCode = cooperationSiteCode;
    }

    public void setEndSettlementBillDate(String endSettlementBillDate) {
        this.endSettlementBillDate = endSettlementBillDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSettlementSiteCode(String settlementSiteCode) {
        this.settlementSiteCode = settlementSiteCode;
    }

    public void setStartSettlementBillDate(String startSettlementBillDate) {
        this.startSettlementBillDate = startSettlementBillDate;
    }
}
