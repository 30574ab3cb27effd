/*
 * Holds the logout reply as three text fields with no data payload. success is a String here,
 * unlike the boolean in the login reply, so callers compare it as text.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * 认证接口/登出 响应参数
 */
public class EVOAuthLogoutResp {
    public String success;
    public String code;
    public String errMsg;

    public EVOAuthLogoutResp() {}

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
        // Gives {success:...,code:...,errMsg:...}, and a null field prints as null.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                "}";
    }

    /**
     * All three parameters are Strings in declaration order, so the compiler cannot catch a
     * swapped order.
     */
    public EVOAuthLogoutResp(String success, String code, String errMsg) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
    }
}
