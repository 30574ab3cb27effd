/*
 * Carries the failed and successful cloud call totals, both held as strings, so any arithmetic on
 * them needs parsing first.
 */
package com.brivitro.marketdomin.entity.result.pending;

public class CloudCallResult {

    /**
     * 呼叫失败条数 包括（未呼叫与呼叫失败）
     */
    private String failCount;
    /**
     * 呼叫成功条数
     */
    private String successCount;

    public String getFailCount() {
        return failCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }
}
