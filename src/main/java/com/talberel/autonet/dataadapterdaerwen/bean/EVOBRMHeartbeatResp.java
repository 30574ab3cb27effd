/*
 * Holds a three-part reply made of success, code and errMsg, all kept as Strings, so success is
 * compared as text rather than as a boolean. It can be built empty and filled through setters or
 * the public fields, or built in one call with the all-field constructor.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * @类名: EVOBRMHeartbeatResp
 */
public class EVOBRMHeartbeatResp {
    public String success;
    public String code;
    public String errMsg;

    public EVOBRMHeartbeatResp() {
    }

    public String getCode() {
        return code;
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

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Wraps the fields in braces without quoting, and a null field prints as the word null, e.g.
     * "{success:true,code:null,errMsg:null}".
     */
    @Override
    public String toString() {
        String str = "{" +
                "success:"+ success +
                ",code:"+ code +
                ",errMsg:"+ errMsg +
                "}";
        return str;
    }

    public EVOBRMHeartbeatResp(String success, String code, String errMsg) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
    }

}
