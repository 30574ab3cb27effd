package com.brivitro.sso;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.sso.entity.TokenInfoResult;
import com.google.gson.Gson;

/** The single sign-on client: the token that the last login stored. */
public class Sso {

    public TokenInfoResult getTokenInfo() {
        String json = new LocalStorage(App.getAppContext()).getString("sso_token_info");
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, TokenInfoResult.class);
    }
}
