/*
 * Holds the values for a login by code: a mobile number, a two-factor code, a verify id and an
 * identify string. All four start null and are set one by one, with no check that they are filled
 * in or belong together.
 */
package com.brivitro.marketdomin.entity.request;

public class LoginWithCodeRequ extends BaseRequestEntity {

    private String mobile;
    private String twoFactorCode;
    private String verifyId;
    private String identify;


    public String getIdentify() {
        return identify;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTwoFactorCode() {
        return twoFactorCode;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTwoFactorCode(String twoFactorCode) {
        this.twoFactorCode = twoFactorCode;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

}
