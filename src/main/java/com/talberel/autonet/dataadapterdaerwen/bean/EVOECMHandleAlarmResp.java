/*
 * Holds a result made of the status Strings success, code and errMsg, plus a DataBean that carries
 * no fields. It is filled through setters after the no-arg constructor, or all at once through the
 * four-argument constructor. toString prints the four values on one line.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOECMHandleAlarmResp {
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOECMHandleAlarmResp() {
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints as null; a DataBean always prints "{}".
        return "{success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOECMHandleAlarmResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Has no fields, so the only thing data can tell is whether it is null or a non-null instance.
     */
    public static class DataBean {

        @Override
        public String toString() {
            return "{}";
        }
    }
}
