package com.brivitro.families.ztofamilies;

/**
 * A problem reason that was entered before, kept in REASON_HISTORY (ReasonHistoryDao) under its text.
 */
public class ProblemReason {

    private String reason;
    private long currentTime;

    public ProblemReason(String reason, long currentTime) {
        this.reason = reason;
        this.currentTime = currentTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
