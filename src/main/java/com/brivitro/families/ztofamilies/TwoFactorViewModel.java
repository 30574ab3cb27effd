package com.brivitro.families.ztofamilies;

import com.brivitro.sso.entity.TokenInfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

/**
 * The two-factor check's logic: has the SSO service send an SMS code for the check's token (after
 * a typed code when the server asks for one), then logs in with the code and hands the token back.
 */
public class TwoFactorViewModel {

    /** The server's codes: a typed code first, and a check token that is no longer valid. */
    private static final String VERIFY_REQUIRED = "VERIFY_REQUIRED";
    private static final String TOKEN_INVALID = "TWO_FACTOR_INVALID";

    private final TwoFactorView<?> view;
    private final SsoRequests requests;

    public TwoFactorViewModel(TwoFactorView<?> view, OkHttpClient client) {
        this.view = view;
        this.requests = new SsoRequests(client);
    }

    /** Asks for the SMS code; code is what the user typed in the verify dialog, or null. */
    public void verifyCode(String mobile, String twoFactorCode, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("twoFactorCode", twoFactorCode);
        body.addProperty("code", code);
        requests.post(LoginViewModel.ssoUrl(), "sso/twofactor/send", body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                view.startCountDown();
            }

            @Override
            public void refused(String status, String message) {
                refuse(status, message);
            }
        });
    }

    public void login(String mobile, String code, String twoFactorCode) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("code", code);
        body.addProperty("twoFactorCode", twoFactorCode);
        requests.post(LoginViewModel.ssoUrl(), "sso/twofactor/login", body, null, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                view.setLoading(false);
                view.onLoginSuccess(new Gson().fromJson(result, TokenInfoResult.class));
            }

            @Override
            public void refused(String status, String message) {
                view.setLoading(false);
                refuse(status, message);
            }
        });
    }

    private void refuse(String status, String message) {
        if (VERIFY_REQUIRED.equals(status)) {
            view.showVerifyDialog();
        } else if (TOKEN_INVALID.equals(status)) {
            view.onPageInvalid();
        } else {
            view.showToast(message);
        }
    }
}
