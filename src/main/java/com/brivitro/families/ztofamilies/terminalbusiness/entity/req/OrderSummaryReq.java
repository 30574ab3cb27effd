package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

/** The order summary asked for a station, by its depot code. */
public class OrderSummaryReq {

    private String depotCode;

    public OrderSummaryReq(String depotCode) {
        this.depotCode = depotCode;
    }
}
