/*
 * Mutable bean that gathers the fields of a login call: authorization, device and platform
 * identity, origin and redirect URLs, site, user agent and a verification id. The setters store
 * exactly what they are given, including null, and nothing is validated or derived. Every field
 * except platformName starts as null.
 */
package com.brivitro.sso.entity;

public class LoginRequest {

    private String authorization;
    private String deviceId;
    private String fromUrl;
    private String operatingSystem;
    /**
     * Defaults to "app", so a request whose platform name is never set still carries a value;
     * calling setPlatformName(null) clears it.
     */
    private String platformName = "app";
    private String platformVersion;
    private String redirectUrl;
    private String site;
    private String userAgent;
    private String verifyId;

    public String getAuthorization() {
        return authorization;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSite() {
        return site;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVerifyId() {
        return verifyId;
    }

    /**
     * The value is stored as given, with no prefix or scheme added.
     */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Like every other setter, this one overwrites the previous value without checks.
     */
    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
