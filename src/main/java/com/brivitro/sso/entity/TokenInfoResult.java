package com.brivitro.sso.entity;

/** The single sign-on server's answer to a login: the tokens and who they belong to. */
public class TokenInfoResult {

    private String accessToken;
    private String refreshToken;
    private String userId;
    private String unionId;
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUnionId() {
        return unionId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
