package com.brivitro.framework.zmas.window.data;

/**
 * Method names that a window request carries when it stands for an error instead of a call.
 */
public enum ZMASErrorMethod {
    ILLEGAL_USE("illegalUse");

    private final String value;

    ZMASErrorMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
