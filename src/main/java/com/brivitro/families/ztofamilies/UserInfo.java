package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;

/** The logged-in operator as the terminal's web pages ask for it. */
public class UserInfo {

    /** The operator's station code, which the cashier's backend knows the shop by. */
    public String getShopNo() {
        CurrentUserInfo user = UserManager.getInstance().getUser();
        return user == null ? null : user.getDepotCode();
    }

    /** The login's access token; none when no one is logged in. */
    public String getToken() {
        TokenInfoResult token = new Sso().getTokenInfo();
        return token == null ? null : token.getAccessToken();
    }

    /** Whether the operator is the store's manager. */
    public boolean isOwner() {
        CurrentUserInfo user = UserManager.getInstance().getUser();
        return user != null && user.isStoreManager();
    }
}
