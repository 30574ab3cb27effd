package com.brivitro.framework.zmas.window.data;

/**
 * The area that a window API error comes from, sent to the page as ZMASError.code.
 */
public enum ZMASErrorCode {
    NETWORK,
    ILLEGAL_USE,
    LOCATION,
    QRCODE;

    public String getValue() {
        return name();
    }
}
