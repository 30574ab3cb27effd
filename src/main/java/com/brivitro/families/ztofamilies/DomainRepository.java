package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.google.gson.Gson;

/**
 * The server line (domain) that the app talks to: its SSO and gateway URLs, kept in the settings
 * under "current_domain" (set by the line switch, or by whoever installs the app).
 */
public final class DomainRepository {

    public static final String KEY_CURRENT_DOMAIN = "current_domain";
    private static final DomainRepository INSTANCE = new DomainRepository();

    private boolean splashShown;

    public static DomainRepository getInstance() {
        return INSTANCE;
    }

    public void setSplashShown(boolean shown) {
        splashShown = shown;
    }

    /** The current line, or null when none is set. */
    public DomainUrlBean getCurrentDomain() {
        String json = SpHelper2.get(KEY_CURRENT_DOMAIN);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DomainUrlBean.class);
    }

    public void setCurrentDomain(DomainUrlBean domain) {
        SpHelper2.put(KEY_CURRENT_DOMAIN, new Gson().toJson(domain));
    }

    public DomainUrlBean getDomainUrl() {
        return getCurrentDomain();
    }
}
