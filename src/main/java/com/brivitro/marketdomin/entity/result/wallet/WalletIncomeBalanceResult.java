/*
 * Holds three fund figures as doubles that default to 0.0 when never set. No relation among them
 * is computed or enforced here.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class WalletIncomeBalanceResult {
    /**
     * 累计收取资金
     */
    private double collectTotalFund;
    /**
     * 剩余资金
     */
    private double surplusFund;
    /**
     * Total fund, set independently of the collected and surplus values above.
     */
    private double totalFund;

    public double getCollectTotalFund() {
        return collectTotalFund;
    }

    public double getSurplusFund() {
        return surplusFund;
    }

    public double getTotalFund() {
        return totalFund;
    }

    public void setCollectTotalFund(double collectTotalFund) {
        this.collectTotalFund = collectTotalFund;
    }

    public void setSurplusFund(double surplusFund) {
        this.surplusFund = surplusFund;
    }

    public void setTotalFund(double totalFund) {
        this.totalFund = totalFund;
    }
}
