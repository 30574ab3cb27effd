package com.brivitro.marketdomin.entity.request;

/** A login with a phone and its password. */
public class LoginWithPwdRequ extends BaseRequestEntity {
    private final String mobile;
    private final String password;

    public LoginWithPwdRequ(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
