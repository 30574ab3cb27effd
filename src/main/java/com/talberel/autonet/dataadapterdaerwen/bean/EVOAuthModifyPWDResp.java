/*
 * Holds the reply to a password change as three String fields with no data payload. It has the
 * same shape as the logout reply, and success is text rather than a boolean.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOAuthModifyPWDResp {
    public String success;
    public String code;
    public String errMsg;

    public EVOAuthModifyPWDResp() {}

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

    @Override
    public String toString() {
        // Renders as {success:...,code:...,errMsg:...}, with null fields shown as null.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                "}";
    }

    public EVOAuthModifyPWDResp(String success, String code, String errMsg) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
    }
}
