/*
 * Holds the SMS balance reply as four independent int counters: charged SMS, cloud-call SMS, free
 * cloud calls and free SMS. No totals or checks are computed here, so each counter reads 0 until
 * it is set.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 查询短信余额返回的结果
 *
 */
public class SmsBalanceResult {

    private int chargeSmsCount;

    private int cloudCallSmsCount;

    private int freeCloudCallCount;

    /**
     * 默认短信剩余次数
     */
    private int freeSmsCount;

    public int getChargeSmsCount() {
        return chargeSmsCount;
    }

    public int getCloudCallSmsCount() {
        return cloudCallSmsCount;
    }

    public int getFreeCloudCallCount() {
        return freeCloudCallCount;
    }

    public int getFreeSmsCount() {
        return freeSmsCount;
    }

    public void setChargeSmsCount(int chargeSmsCount) {
        this.chargeSmsCount = chargeSmsCount;
    }

    public void setCloudCallSmsCount(int cloudCallSmsCount) {
        this.cloudCallSmsCount = cloudCallSmsCount;
    }

    public void setFreeCloudCallCount(int freeCloudCallCount) {
        this.freeCloudCallCount = freeCloudCallCount;
    }

    public void setFreeSmsCount(int freeSmsCount) {
        this.freeSmsCount = freeSmsCount;
    }
}
