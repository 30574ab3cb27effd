/*
 * Result holding a single outbound total count, which is 0 until set.
 */
package com.brivitro.marketdomin.entity.result;

public class AbnormalStockResult {

    private int outboundTotal;

    public int getOutboundTotal() {
        return outboundTotal;
    }

    public void setOutboundTotal(int outboundTotal) {
        this.outboundTotal = outboundTotal;
    }
}
