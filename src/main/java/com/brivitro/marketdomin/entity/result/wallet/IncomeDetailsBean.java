/*
 * Carries one row of a wallet income or settlement listing: serial number, cooperation and
 * settling sites, depot, amounts, transaction type and creation time. It is the element type of
 * the data lists in BillDetailsResult, IncomeDetailsResult and PageBillDetailsResult. Every member
 * is a plain getter or setter, with no validation or conversion.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class IncomeDetailsBean {
    /**
     * 结算单数量
     */
    private String billCount;

    /**
     * 结算单状态
     */
    private Integer billStatus;

    /**
     * 业务流水号
     */
    private String bizNo;

    /**
     * 驿站代码
     */
    private String cooperationSiteCode;

    /**
     * 驿站名
     */
    private String cooperationSiteName;

    /**
     * 仓库代码
     */
    private String depotCode;

    /**
     * 创建时间
     */
    private long gmtCreate;

    /**
     * 发生金额
     */
    private String happenAmount;

    /**
     * 结算单金额
     */
    private String settlementBillAmount;

    /**
     * 结算单号
     */
    private String settlementBillCode;


    /**
     * 结算单日期
     */
    private String settlementBillDateString;

    /**
     * 结算方代码
     */
    private String settlementSiteCode;

    /**
     * 结算方名称
     */
    private String settlementSiteName;

    /**
     * 交易类型
     */
    private String transactionType;

    /**
     * 交易类型描述
     */
    private String transactionTypeCnName;

    /**
     * The count is kept as text. A caller that needs a number must parse it and decide what to do
     * with text that is not numeric.
     */
    public String getBillCount() {
        return billCount;
    }

    /**
     * Integer rather than int, so a row without a status returns null, and unboxing that into an
     * int throws NullPointerException.
     */
    public Integer getBillStatus() {
        return billStatus;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getCooperationSiteCode() {
        return cooperationSiteCode;
    }

    public String getCooperationSiteName() {
        return cooperationSiteName;
    }

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * A primitive long, so a missing value reads as 0 rather than null. A caller formatting it as
     * a date cannot tell an absent time from the epoch.
     */
    public long getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Amounts stay as strings, which keeps the exact decimal text as received. Arithmetic needs
     * parsing first; BigDecimal avoids the binary rounding a double would add.
     */
    public String getHappenAmount() {
        return happenAmount;
    }

    public String getSettlementBillAmount() {
        return settlementBillAmount;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    /**
     * This date arrives already as text, unlike gmtCreate, so no time-zone conversion happens
     * anywhere in this class.
     */
    public String getSettlementBillDateString() {
        return settlementBillDateString;
    }

    public String getSettlementSiteCode() {
        return settlementSiteCode;
    }

    public String getSettlementSiteName() {
        return settlementSiteName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Pairs with getTransactionType, but each is set on its own and nothing here keeps the two
     * consistent.
     */
    public String getTransactionTypeCnName() {
        return transactionTypeCnName;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setCooperationSiteCode(String cooperationSiteCode) {
        this.cooperationSiteCode = cooperationSiteCode;
    }

    public void setCooperationSiteName(String cooperationSiteName) {
        this.cooperationSiteName = cooperationSiteName;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setHappenAmount(String happenAmount) {
        this.happenAmount = happenAmount;
    }

    public void setSettlementBillAmount(String settlementBillAmount) {
        this.settlementBillAmount = settlementBillAmount;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    public void setSettlementBillDateString(String settlementBillDateString) {
        this.settlementBillDateString = settlementBillDateString;
    }

    public void setSettlementSiteCode(String settlementSiteCode) {
        this.settlementSiteCode = settlementSiteCode;
    }

    public void setSettlementSiteName(String settlementSiteName) {
        this.settlementSiteName = settlementSiteName;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeCnName(String transactionTypeCnName) {
        this.transactionTypeCnName = transactionTypeCnName;
    }
}
