/*
 * Holds one wallet balance account as a plain data bean. Every amount, the creation time and the
 * type are kept as Strings exactly as set, with no parsing or validation, so callers must convert
 * amounts themselves. WalletBalanceResult groups a list of these beans.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class WalletBalanceBean {
    /**
     * String values declared for balance types. Nothing in this class compares balanceType against
     * them, so any matching is left to callers.
     */
    public static final String BALANCE_TYPE_INCOME = "SUPBALANCE";
    public static final String BALANCE_TYPE_SUBSIDY = "SUBSIDY";
    public static final String BALANCE_TYPE_MARGIN = "MARGINBALANCE";
    public static final String BALANCE_TYPE_SETTLEMENT = "SHOP_APPORTION_BALANCE";

    /**
     * Amount fields stay null until set. Nothing here keeps availableBalance, balance, the totals
     * or the frozen amount consistent with one another.
     */
    private String availableBalance;
    private String balance;
    private String balanceAccountCode;
    /**
     * Free-form type code: the setter accepts any String, including one that matches none of the
     * constants above.
     */
    private String balanceType;
    private String balanceTypeCnName;
    private String gmtCreate;
    private String totalIncomeBalance;
    private String totalWithdrawalBalance;
    private String withdrawalFrozenAmount;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceAccountCode() {
        return balanceAccountCode;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getBalanceTypeCnName() {
        return balanceTypeCnName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getTotalIncomeBalance() {
        return totalIncomeBalance;
    }

    public String getTotalWithdrawalBalance() {
        return totalWithdrawalBalance;
    }

    public String getWithdrawalFrozenAmount() {
        return withdrawalFrozenAmount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceAccountCode(String balanceAccountCode) {
        this.balanceAccountCode = balanceAccountCode;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setBalanceTypeCnName(String balanceTypeCnName) {
        this.balanceTypeCnName = balanceTypeCnName;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setTotalIncomeBalance(String totalIncomeBalance) {
        this.totalIncomeBalance = totalIncomeBalance;
    }

    public void setTotalWithdrawalBalance(String totalWithdrawalBalance) {
        this.totalWithdrawalBalance = totalWithdrawalBalance;
    }

    public void setWithdrawalFrozenAmount(String withdrawalFrozenAmount) {
        this.withdrawalFrozenAmount = withdrawalFrozenAmount;
    }
}
