package com.brivitro.sso;

import android.content.Context;

import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.sso.entity.TokenInfoResult;
import com.google.gson.Gson;

/** The single sign-on client: the token that the last login stored. */
public class Sso {

    public Sso() {
    }

    /**
     * A client for the sign-on line at these addresses. No sign-on server here answers a token
     * request: the token that one gives is the one that the last login stored.
     */
    public Sso(Context context, String ssoUrl, String gatewayUrl, boolean debug) {
    }

    public TokenInfoResult buildRequest() {
        return getTokenInfo();
    }

    public TokenInfoResult requestToken(TokenInfoResult request) {
        return request;
    }

    /** Keeps the token of a login, as the last one stored. */
    public void saveTokenInfo(TokenInfoResult token) {
        new LocalStorage(App.getAppContext()).setString("sso_token_info", new Gson().toJson(token));
        SpHelper.put("token", token.getAccessToken());
    }

    /** Forgets the token of the last login: its session has ended. */
    public void clearTokenInfo() {
        new LocalStorage(App.getAppContext()).remove2("sso_token_info");
        SpHelper.remove("token");
    }

    public void saveUserId(String userId) {
        new LocalStorage(App.getAppContext()).setString("sso_user_id", userId);
    }

    public TokenInfoResult getTokenInfo() {
        String json = new LocalStorage(App.getAppContext()).getString("sso_token_info");
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, TokenInfoResult.class);
    }
}
