package com.brivitro.framework.zmas.window.data;

/**
 * The API family that an error comes from; ZMASError.code carries the value.
 */
public enum ZMASErrorCode {
    ILLEGAL_USE("illegalUse"),
    LOCATION("location"),
    NETWORK("network"),
    QRCODE("qrcode");

    private final String val;

    ZMASErrorCode(String v) {
        val = v;
    }

    public String getValue() {
        return val;
    }
}
