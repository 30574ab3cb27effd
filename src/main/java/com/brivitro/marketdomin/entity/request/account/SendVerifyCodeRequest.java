/*
 * Describes a request for a verification code sent to a phone: country code and number, an action
 * string, device and verification ids, and a two-factor code. The five ACTION_ constants name
 * values for action, but setAction stores any string unchanged.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendVerifyCodeRequest extends BaseRequestEntity {
    /**
     * These are plain lowercase strings; compare action with equals rather than ==, since a value
     * built elsewhere need not be the same instance.
     */
    public static final String ACTION_BIND = "bind";
    public static final String ACTION_UNBIND = "unbind";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_RESET = "reset";
    public static final String ACTION_REGISTER = "register";


    /**
     * countryCode :
     * phone :
     * action : login
     * verifyId : string
     * deviceId : string
     * deviceName : string
     * twoFactorCode : string
     */
    private String countryCode = "+86";
    private String phone;
    private String action;
    private String verifyId;
    private String deviceId;
    private String deviceName;
    private String twoFactorCode;

    public String getAction() {
        return action;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTwoFactorCode() {
        return twoFactorCode;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTwoFactorCode(String twoFactorCode) {
        this.twoFactorCode = twoFactorCode;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    /**
     * With SOURCE retention this annotation is dropped at compile time, and it declares no
     * elements, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyCodeActions {
    }
}
