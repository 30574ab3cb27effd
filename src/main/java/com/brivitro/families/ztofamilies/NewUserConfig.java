package com.brivitro.families.ztofamilies;

import android.content.Context;

/** Whether the operator is new to the inbound page: the page then takes the label's picture by itself. */
public final class NewUserConfig {

    public static final String KEY_NEW_USER = "inbound_new_user_guide";

    private NewUserConfig() {
    }

    public static NewUserConfig get(Context context) {
        return new NewUserConfig();
    }

    public boolean isEnabled() {
        return SpHelper.getBoolean(KEY_NEW_USER, false);
    }
}
