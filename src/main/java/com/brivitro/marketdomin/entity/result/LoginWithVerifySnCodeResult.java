package com.brivitro.marketdomin.entity.result;

/** The answer to a PDA serial-number check: the device's token and its refresh token. */
public class LoginWithVerifySnCodeResult {

    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
