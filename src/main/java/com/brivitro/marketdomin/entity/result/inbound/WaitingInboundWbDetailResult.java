/*
 * Holds one receiver mobile number for a waiting inbound waybill, stored and returned as plain
 * text.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class WaitingInboundWbDetailResult {
    private String receiverMobile;

    public String getReceiverMobile() {
        return this.receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }
}
