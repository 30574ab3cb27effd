package com.brivitro.families.ztofamilies;

/**
 * Counts of one batch outbound: how many were entered, and how many went out or did not.
 */
public class OutboundResultData {

    private int totalCount;
    private int successCount;
    private int failCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
