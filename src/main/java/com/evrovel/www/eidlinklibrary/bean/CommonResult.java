package com.evrovel.www.eidlinklibrary.bean;

/** The eID service's answer: its code (200 when the call went through), message code, message and data. */
public class CommonResult<T> {

    private int code;
    private String msgCode;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
