/*
 * Pairs the counts of undisposed and processed complaints. The only constructor requires both, and
 * the setters let either change later without touching the other.
 */
package com.brivitro.marketdomin.entity.result.pending;

public class WrappComplaintWbCount {
    private int unDisposedCount;
    private int processedCount;

    /**
     * Stores both values as given, with no range check, so negative counts are kept.
     */
    public WrappComplaintWbCount(int unDisposedCount, int processedCount) {
        this.unDisposedCount = unDisposedCount;
        this.processedCount = processedCount;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    public int getUnDisposedCount() {
        return unDisposedCount;
    }

    public void setProcessedCount(int processedCount) {
        this.processedCount = processedCount;
    }

    public void setUnDisposedCount(int unDisposedCount) {
        this.unDisposedCount = unDisposedCount;
    }
}
