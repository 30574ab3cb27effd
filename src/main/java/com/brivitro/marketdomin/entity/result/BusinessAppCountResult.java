/*
 * Summary of business counts for the app: leave, send-stock, enter, retreat and problem counts,
 * each a plain int with a getter and a setter.
 */
package com.brivitro.marketdomin.entity.result;

public class BusinessAppCountResult {

    /**
     * All five start at 0, so a count that was never set reads the same as a real zero.
     */
    private int leaveCount;
    private int sendStockCount;
    private int enterCount;
    private int retreatCount;
    private int problemCount;

    public int getEnterCount() {
        return enterCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public int getRetreatCount() {
        return retreatCount;
    }

    public int getSendStockCount() {
        return sendStockCount;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setRetreatCount(int retreatCount) {
        this.retreatCount = retreatCount;
    }

    public void setSendStockCount(int sendStockCount) {
        this.sendStockCount = sendStockCount;
    }
}
