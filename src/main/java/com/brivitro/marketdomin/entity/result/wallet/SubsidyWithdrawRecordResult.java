/*
 * Holds one page of withdrawal records with its paging numbers. Each nested record carries
 * account, region, amount, status and flow-number fields. toItem is the only place with logic: it
 * turns a record into a WalletWithdrawRecordResult.Item by formatting the creation time, turning
 * three known status codes into display text and parsing the amount into a double. Everything else
 * is a plain getter or setter.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

/**
 * 提现记录
 */

public class SubsidyWithdrawRecordResult {
    private int currentPage;
    /**
     * Stays null until set, so a caller iterating the page should check it first.
     */
    private List<SubsidyWithdrawRecord> data;
    private int pageCount;
    private int pageSize;


    public int getCurrentPage() {
        return currentPage;
    }

    public List<SubsidyWithdrawRecord> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<SubsidyWithdrawRecord> data) {
        this.data = data;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }



    /**
     * Static nested, so records can be created without an outer page object.
     */
    public static class SubsidyWithdrawRecord {


        /**
         * 到账金额
         */
        private String arrivalAmount;

        /**
         * 到账时间
         */
        private String arrivalTime;

        private String balanceAccountCode;
        private String balanceAccountName;
        private String childAccountCode;
        private String childAccountName;
        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;
        private String failReason;
        private long gmtCreate;
        private String outTransferFlowNo;
        private String parentAccountCode;
        private String parentAccountName;
        private String provinceCode;
        private String provinceName;

        private String serviceChargeAmount;

        private String sourceCode;
        private String sourceName;
        /**
         * A boxed Long, so a missing trade id stays null and toItem hands that null to the item as
         * it is.
         */
        private Long tradeId;

        /**
         * The amount is kept as text; toItem is the only method here that turns it into a number.
         */
        private String withdrawAmount;

        private String withdrawFlowNo;

        /**
         * Holds a status code. toItem recognises three codes and passes any other value through
         * unchanged.
         */
        private String withdrawStatus;


        /**
         * The backing field is declared near the end of the class, beside toItem. Declaration
         * order has no effect in Java.
         */
        public String getAccountRole() {
            return accountRole;
        }

        public String getArrivalAmount() {
            return arrivalAmount;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getBalanceAccountCode() {
            return balanceAccountCode;
        }

        public String getBalanceAccountName() {
            return balanceAccountName;
        }

        public String getChildAccountCode() {
            return childAccountCode;
        }

        public String getChildAccountName() {
            return childAccountName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getFailReason() {
            return failReason;
        }

        /**
         * toItem treats this as milliseconds since the epoch through new Date(gmtCreate), so an
         * unset value of 0 formats as the epoch.
         */
        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getOutTransferFlowNo() {
            return outTransferFlowNo;
        }

        public String getParentAccountCode() {
            return parentAccountCode;
        }

        public String getParentAccountName() {
            return parentAccountName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getServiceChargeAmount() {
            return serviceChargeAmount;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getSourceName() {
            return sourceName;
        }

        public Long getTradeId() {
            return tradeId;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public String getWithdrawFlowNo() {
            return withdrawFlowNo;
        }

        public String getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setAccountRole(String accountRole) {
            this.accountRole = accountRole;
        }

        public void setArrivalAmount(String arrivalAmount) {
            this.arrivalAmount = arrivalAmount;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setBalanceAccountCode(String balanceAccountCode) {
            this.balanceAccountCode = balanceAccountCode;
        }

        public void setBalanceAccountName(String balanceAccountName) {
            this.balanceAccountName = balanceAccountName;
        }

        public void setChildAccountCode(String childAccountCode) {
            this.childAccountCode = childAccountCode;
        }

        public void setChildAccountName(String childAccountName) {
            this.childAccountName = childAccountName;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setOutTransferFlowNo(String outTransferFlowNo) {
            this.outTransferFlowNo = outTransferFlowNo;
        }

        public void setParentAccountCode(String parentAccountCode) {
            this.parentAccountCode = parentAccountCode;
        }

        public void setParentAccountName(String parentAccountName) {
            this.parentAccountName = parentAccountName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setServiceChargeAmount(String serviceChargeAmount) {
            this.serviceChargeAmount = serviceChargeAmount;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setTradeId(Long tradeId) {
            this.tradeId = tradeId;
        }

        public void setWithdrawAmount(String withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public void setWithdrawFlowNo(String withdrawFlowNo) {
            this.withdrawFlowNo = withdrawFlowNo;
        }

        public void setWithdrawStatus(String withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        /**
         * 账户角色
         */
        private String accountRole;

        /** This record as a row of the withdrawal list: its flow number, trade id, creation time, status text and amount. */
        public WalletWithdrawRecordResult.Item toItem() {
            // A fresh item is built on each call, so changing it never touches this record.
            WalletWithdrawRecordResult.Item item = new WalletWithdrawRecordResult.Item();
            // The withdrawal flow number serves as the item id; a null flow number gives a null
            // id.
            item.setId(withdrawFlowNo);
            item.setTradeId(tradeId);
            // The formatter is local to the call, so no SimpleDateFormat, a class that is not
            // thread-safe, is shared. The CHINA locale sets the symbols, but the clock uses the
            // device's default time zone. gmtCreate 0 therefore prints 1970-01-01 00:00:00 on a
            // UTC device and 1970-01-01 08:00:00 on one set to UTC+8.
            item.setGmtCreatedString(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(gmtCreate)));
            // Each test is written as constant.equals(status), which is false for null rather than
            // throwing. Only the codes WITHDRAW_SUCCESS, WITHDRAWING and WITHDRAW_FAIL are
            // replaced. Any other code, or null, reaches the item unchanged, so a status of
            // UNKNOWN shows as UNKNOWN.
            item.setStatusString("WITHDRAW_SUCCESS".equals(withdrawStatus) ? "提现成功" : "WITHDRAWING".equals(withdrawStatus) ? "提现中"
                    : "WITHDRAW_FAIL".equals(withdrawStatus) ? "提现失败" : withdrawStatus);
            // A null amount becomes 0. Otherwise Double.parseDouble reads the text, so "12.50"
            // gives 12.5 and surrounding whitespace is ignored. Text that is not a number throws
            // NumberFormatException out of toItem.
            item.setTotalTradeFund(withdrawAmount == null ? 0 : Double.parseDouble(withdrawAmount));
            return item;
        }
    }
}
