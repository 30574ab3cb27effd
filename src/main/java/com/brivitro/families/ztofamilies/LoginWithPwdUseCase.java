package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.LoginWithPwdRequ;
import com.brivitro.sso.entity.TokenInfoResult;

import okhttp3.OkHttpClient;

/** Logs in with a phone and password at the sign-on service: its answer is the login token. */
public class LoginWithPwdUseCase extends SsoUseCase<LoginWithPwdRequ, TokenInfoResult> {

    public LoginWithPwdUseCase(OkHttpClient client) {
        super(client, TokenInfoResult.class);
    }

    public void execute(LoginWithPwdRequ request) {
        post(LoginViewModel.ssoUrl(), "sso/login/password", request, null);
    }
}
