package com.brivitro.families.ztofamilies;

/**
 * The result of a successful Alipay authorization: the auth code to exchange on the backend.
 */
public class AlipayAuthResult {

    private final String authCode;

    public AlipayAuthResult(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
