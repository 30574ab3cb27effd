package com.brivitro.marketdomin.entity.result;

/** The stock screen's tab counts: the parcels to hand out, signed but not left, and problem pieces. */
public class StockAppCountResult {

    private int enter;

    private int signNotLeave;

    private int problem;

    public int getEnter() {
        return enter;
    }

    public int getSignNotLeave() {
        return signNotLeave;
    }

    public int getProblem() {
        return problem;
    }
}
