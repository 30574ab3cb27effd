/*
 * Upload configuration with a push interval, a push time and a sampling rate, all held as strings
 * that callers must parse. Each stays null until it is set.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class OCRPicConfigResult {
    //上传间隔
    private String pushInterval;
    //上传时间点
    private String pushTime;
    //抽样率
    private String samplingRate;

    public String getPushInterval() {
        return pushInterval;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSamplingRate() {
        return samplingRate;
    }

    public void setPushInterval(String pushInterval) {
        this.pushInterval = pushInterval;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setSamplingRate(String samplingRate) {
        this.samplingRate = samplingRate;
    }
}
