/*
 * Describes a paged, date-bounded query for wallet income records, filtered by account code,
 * record type and transaction type. The public String constants match the type of transactionType
 * and can be passed to setTransactionType, but nothing in the class itself assigns them.
 */
package com.brivitro.marketdomin.entity.request.wallet;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class WalletIncomeDetailsReq extends OnlyDepotCodeRequ {

    public static final String TRANSACTION_TYPE_SUBSIDY = "SHOP_SUBSIDY_IN";//SHOP_SUBSIDY_IN	网点补贴
    public static final String TRANSACTION_TYPE_SUBSIDY_UPGRADE = "SHOP_UPGRADE_SUBSIDY_IN";

    public static final String TRANSACTION_TYPE_INDEX_SUBSIDY = "SHOP_INDEX_SUBSIDY_IN";//SHOP_INDEX_SUBSIDY_IN	指标达标奖励
    public static final String TRANSACTION_TYPE_DELIVER_SUBSIDY = "SHOP_DELIVER_SUBSIDY_IN";//SHOP_DELIVER_SUBSIDY_IN	达量奖励
    public static final String TRANSACTION_TYPE_DEVICE_SUBSIDY = "SHOP_DEVICE_SUBSIDY_IN";//SHOP_DEVICE_SUBSIDY_IN	设备补贴

    /**
     * Unlike the other constants, this name and value carry no SHOP_ prefix.
     */
    public static final String TRANSACTION_TYPE_SAMPLE_SUBSIDY_IN = "SAMPLE_SUBSIDY_IN";

    private String balanceAccountCode;//	标记	string
    /**
     * startDate and endDate are plain Strings, so their format, and whether start comes before
     * end, are not checked here.
     */
    private String endDate;//	结束日期	string
    private int pageIndex;//	页码	int
    private int pageSize;//	每页数量	int
    /**
     * recordType is an int and transactionType a String; both are stored as given, with 0 and null
     * as their unset values.
     */
    private int recordType;//	记录类型	int
    private String startDate;//	开始日期	string
    private String transactionType;//	交易标记

    public String getBalanceAccountCode() {
        return balanceAccountCode;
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

    public int getRecordType() {
        return recordType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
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

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
