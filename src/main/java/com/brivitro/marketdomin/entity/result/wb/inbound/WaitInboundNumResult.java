/*
 * Wraps a single count, which is set through the only constructor and can be changed afterwards
 * with the setter.
 */
package com.brivitro.marketdomin.entity.result.wb.inbound;

public class WaitInboundNumResult {

    private int prepareEnterCount;

    public WaitInboundNumResult(int prepareEnterCount) {
        this.prepareEnterCount = prepareEnterCount;
    }

    public int getPrepareEnterCount() {
        return prepareEnterCount;
    }

    public void setPrepareEnterCount(int prepareEnterCount) {
        this.prepareEnterCount = prepareEnterCount;
    }
}
