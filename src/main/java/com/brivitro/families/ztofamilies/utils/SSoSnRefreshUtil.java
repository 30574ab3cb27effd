package com.brivitro.families.ztofamilies.utils;

import android.content.Context;

import com.brivitro.families.ztofamilies.SnHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.sso.utils.ISsoSnRefreshService;

public class SSoSnRefreshUtil implements ISsoSnRefreshService {
    /**
     * App and its component must already exist when this is constructed.
     */
    public SSoSnRefreshUtil() {
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public boolean isRefreshing() {
        return UserManager.getInstance().isRefreshing();
    }

    @Override
    public String fetchSn(String ip) {
        // An unknown ip gives "", never null.
        return SnHelper.getOrDefault(ip, "");
    }

    @Override
    public Context getContext() {
        return App.getInstance().getApplicationContext();
    }

    @Override
    public String getSn() {
        return WebUrls.getSnUrl();
    }

    @Override
    public String getRefreshUrl() {
        return WebUrls.getRefreshUrl();
    }

    @Override
    public Boolean hasSn() {
        // Uses the same check as AppDeviceUtil.isDeviceAvailable.
        return App.isAvailable();
    }

    @Override
    public void init(Context applicationContext) {

    }
}
