package com.brivitro.sso.entity;

/** The single sign-on token as the sign-on service answers it and the app stores it (JSON). */
public class TokenInfoResult {

    public String accessToken;
    public String refreshToken;
    public String userId;
    public String unionId;
    public String staffCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUnionId() {
        return unionId;
    }
}
