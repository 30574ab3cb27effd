package com.brivitro.families.ztofamilies;

import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;

/** The logged-in operator, whose token the terminal's web page may ask for again. */
public class DefaultUserInfo extends UserInfo {

    /** Asks the sign-on client for the token again; one that gives none fails. */
    public void requestToken(TokenCallback callback) {
        Sso sso = new Sso();
        TokenInfoResult token = sso.requestToken(sso.buildRequest());
        if (token == null || token.getAccessToken() == null) {
            callback.onGetTokenFailure("未登录");
        } else {
            callback.onGetTokenSuccess(token.getAccessToken());
        }
    }
}
