/*
 * Holds the inbound settings as plain values: switches for blacklist checking, old and new local
 * matching and OCR, a direct-write mode, two batch size limits and an OCR waiting time. Nothing is
 * derived or validated here, and each getter returns exactly what was set. Fields that are never
 * set keep the Java defaults of false, 0 or null.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class InboundConfigBean {
    private boolean blackListStatus;
    /**
     * Stored as an int rather than a boolean, and this class gives no meaning to its values.
     */
    private int directWrite;
    private boolean localMatchStatus;
    private int newBatchEnterSize;
    private boolean newLocalMatchStatus;
    private int newSingleBatchEnterSize;
    private boolean ocrStatus;
    /**
     * Kept as text, so any code that uses it as a delay must parse it itself; this class does
     * nothing about a null or non-numeric value.
     */
    private String ocrWaitingTime;

    public int getDirectWrite() {
        return this.directWrite;
    }

    public int getNewBatchEnterSize() {
        return this.newBatchEnterSize;
    }

    public int getNewSingleBatchEnterSize() {
        return this.newSingleBatchEnterSize;
    }

    public String getOcrWaitingTime() {
        return this.ocrWaitingTime;
    }

    public boolean isBlackListStatus() {
        return this.blackListStatus;
    }

    public boolean isLocalMatchStatus() {
        return this.localMatchStatus;
    }

    public boolean isNewLocalMatchStatus() {
        return this.newLocalMatchStatus;
    }

    public boolean isOcrStatus() {
        return this.ocrStatus;
    }

    public void setBlackListStatus(boolean blackListStatus) {
        this.blackListStatus = blackListStatus;
    }

    public void setDirectWrite(int directWrite) {
        this.directWrite = directWrite;
    }

    public void setLocalMatchStatus(boolean localMatchStatus) {
        this.localMatchStatus = localMatchStatus;
    }

    public void setNewBatchEnterSize(int newBatchEnterSize) {
        this.newBatchEnterSize = newBatchEnterSize;
    }

    public void setNewLocalMatchStatus(boolean newLocalMatchStatus) {
        this.newLocalMatchStatus = newLocalMatchStatus;
    }

    public void setNewSingleBatchEnterSize(int newSingleBatchEnterSize) {
        this.newSingleBatchEnterSize = newSingleBatchEnterSize;
    }

    public void setOcrStatus(boolean ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setOcrWaitingTime(String ocrWaitingTime) {
        this.ocrWaitingTime = ocrWaitingTime;
    }
}
