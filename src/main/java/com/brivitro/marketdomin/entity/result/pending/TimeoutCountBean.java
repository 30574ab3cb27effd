/*
 * Holds three independent int timeout counters with getters and setters and no logic; each reads 0
 * until set.
 */
package com.brivitro.marketdomin.entity.result.pending;

public class TimeoutCountBean {
    private int timeOutCountForOne;
    /**
     * Setting one counter never changes the others, and none is derived from the rest, so callers
     * must fill all three themselves.
     */
    private int timeOutCountForTrd;
    private int timeOutCountForTwo;

    public int getTimeOutCountForOne() {
        return timeOutCountForOne;
    }

    public int getTimeOutCountForTrd() {
        return timeOutCountForTrd;
    }

    public int getTimeOutCountForTwo() {
        return timeOutCountForTwo;
    }

    public void setTimeOutCountForOne(int timeOutCountForOne) {
        this.timeOutCountForOne = timeOutCountForOne;
    }

    public void setTimeOutCountForTrd(int timeOutCountForTrd) {
        this.timeOutCountForTrd = timeOutCountForTrd;
    }

    public void setTimeOutCountForTwo(int timeOutCountForTwo) {
        this.timeOutCountForTwo = timeOutCountForTwo;
    }
}
