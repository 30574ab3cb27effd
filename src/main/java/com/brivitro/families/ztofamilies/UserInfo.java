package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

/** The logged-in operator as the terminal's web pages ask for it. */
public class UserInfo {

    /** The operator's station code, which the cashier's backend knows the shop by. */
    public String getShopNo() {
        CurrentUserInfo user = UserManager.getInstance().getUser();
        return user == null ? null : user.getDepotCode();
    }
}
