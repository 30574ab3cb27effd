package com.brivitro.families.ztofamilies;

/** How a whole print job ended: its status, and how many of its labels printed. */
public class PrintCompleteInfo {

    private final PrintStatus status;
    private final int totalNum;
    private final int successNum;

    public PrintCompleteInfo(PrintStatus status, int totalNum, int successNum) {
        this.status = status;
        this.totalNum = totalNum;
        this.successNum = successNum;
    }

    public PrintStatus getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getSuccessNum() {
        return successNum;
    }
}
