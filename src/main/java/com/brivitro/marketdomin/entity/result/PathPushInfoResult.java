/*
 * Records one push attempt: when it happened as a string, its type and status as ints, and a
 * failure reason.
 */
package com.brivitro.marketdomin.entity.result;

public class PathPushInfoResult {
    private String pushTime;
    private int pushType;
    private int status;
    private String failReason;

    /**
     * This is the only constructor, and it takes all four values, so the class has no no-argument
     * constructor. Each field can still be replaced later through its setter.
     */
    public PathPushInfoResult(String pushTime, int pushType, int status, String failReason) {
        this.pushTime=pushTime;
        this.pushType=pushType;
        this.status=status;
        this.failReason=failReason;
    }

    /**
     * failReason is whatever string the constructor or setter was given, and may be null.
     */
    public String getFailReason() {
        return failReason;
    }

    public String getPushTime() {
        return pushTime;
    }

    public int getPushType() {
        return pushType;
    }

    public int getStatus() {
        return status;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
