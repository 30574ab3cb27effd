package com.brivitro.families.ztofamilies;

/** A failed request's message and code, as a screen shows it. */
public class ErrorInfo {

    private final String msg;
    private final String code;

    public ErrorInfo(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
