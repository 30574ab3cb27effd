package com.brivitro.marketdomin.entity.result.outbound;

/**
 * 退回原因: one reason that a returned parcel may leave the station with.
 */
public class RetreatsOutReason {

    private String code;

    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
