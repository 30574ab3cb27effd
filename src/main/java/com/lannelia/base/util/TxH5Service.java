/*
 * Loads the single-sign-on token record stored under "sso_token_info" in LocalStorage, using the
 * Context that BaseNet.init stored, parses it with Gson and returns its access token.
 */
package com.lannelia.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelia.base.net.BaseNet;
import com.brivitro.sso.LocalStorage;
import com.brivitro.sso.entity.TokenInfoResult;

public class TxH5Service {

  public String getToken() {
    LocalStorage localStorage = new LocalStorage(BaseNet.getContext());
    String json = localStorage.getString("sso_token_info");
    TokenInfoResult tokenInfoResult = converterToken(json);
    // Returns null when no record is stored, so callers must handle a missing token.
    return tokenInfoResult != null ? tokenInfoResult.getAccessToken() : null;
  }

  private TokenInfoResult converterToken(String json) {
    // Null or empty JSON skips parsing.
    if (TextUtils.isEmpty(json)) {
      return null;
    }

    Gson gson = new Gson();
    TokenInfoResult tokenInfoResult = gson.fromJson(json, TokenInfoResult.class);
    return tokenInfoResult;
  }
}
