/*
 * Carries the outcome of an ECM unsubscribe call as three strings, success, code and errMsg, which
 * can be set through the constructor, the setters or the public fields.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOECMUnSubscribMQInfoResp {
    public String success;
    public String code;
    public String errMsg;

    public EVOECMUnSubscribMQInfoResp() {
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
     * Unset fields print as null; after the no-argument constructor the output is
     * {success:null,code:null,errMsg:null}.
     */
    public String toString() {
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                "}";
    }

    public EVOECMUnSubscribMQInfoResp(String success, String code, String errMsg) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
    }
}
