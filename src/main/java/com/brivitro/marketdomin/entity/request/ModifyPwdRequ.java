/*
 * Holds what a password change sends: the access token, device id and name, mobile number with
 * country code, verification code, new password and platform name.
 */
package com.brivitro.marketdomin.entity.request;

public class ModifyPwdRequ extends BaseRequestEntity{

    /**
     * countryCode and platformName start with the preset values assigned here, so a caller only
     * needs their setters to send something different. Passing null to either setter replaces the
     * preset with null.
     */
    private String countryCode = "+86";//国家码
    private String accessToken;//用户登录令牌
    private String deviceId;
    private String mobileNumber;//用户手机号
    private String code;//验证码
    /**
     * newPassword and code are plain Strings kept in memory as given, with no length or format
     * check in this class.
     */
    private String newPassword;//新密码
    private String platformName= "app";//平台名称
    private String deviceName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getCode() {
        return code;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

}
