/*
 * Carries a wallet message and a numeric wallet status, and derives from the status whether the
 * balance counts as insufficient.
 */
package com.brivitro.marketdomin.entity.result.wb.inbound;

public class CouriersBalanceResult {

    private String walletMessage;
    private int walletStatus;

    public String getWalletMessage() {
        return walletMessage;
    }

    public void setWalletMessage(String walletMessage) {
        this.walletMessage = walletMessage;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(int walletStatus) {
        this.walletStatus = walletStatus;
    }

    /**
     * True only for status 3 or 4; any other value, such as 0 or 2, gives false.
     */
    public boolean balanceNotEnough() {
        return walletStatus == 3 || walletStatus == 4;
    }
}
