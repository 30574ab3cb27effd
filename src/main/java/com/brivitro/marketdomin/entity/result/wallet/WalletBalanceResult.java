/*
 * Wraps a wallet balance response: a list of WalletBalanceBean entries plus an overall total kept
 * as a String, with no check that the total matches the entries' amounts.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

public class WalletBalanceResult {
    private List<WalletBalanceBean> balanceResponseDtos;
    private String totalBalance;

    public List<WalletBalanceBean> getBalanceResponseDtos() {
        return balanceResponseDtos;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setBalanceResponseDtos(List<WalletBalanceBean> balanceResponseDtos) {
        this.balanceResponseDtos = balanceResponseDtos;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
