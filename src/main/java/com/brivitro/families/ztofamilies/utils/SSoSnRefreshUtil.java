package com.brivitro.families.ztofamilies.utils;

import android.content.Context;

import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.SnHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.framework.voip.utils.Md5Util;
import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.brivitro.sso.utils.ISsoSnRefreshService;

import java.math.BigInteger;

/**
 * The app's service to the sso layer, under both of the layer's names for it: the SN refresh
 * service, and the provider that IOUtil asks for the app's context, the device, the MD5 and the
 * line check.
 */
public class SSoSnRefreshUtil implements ISsoSnRefreshService, com.brivitro.sso.provider.ISsoSnRefreshService {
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

    /** No file holds the gateway's signing keys (the signing, SignUtils, is out of the build). */
    @Override
    public String getDataKey1() {
        return null;
    }

    @Override
    public String getDataKey2() {
        return null;
    }

    /** The MD5 of the text's UTF-8 bytes, in 32 lower-case hex digits. */
    @Override
    public String md5Encry(String str) {
        return String.format("%032x", new BigInteger(1, Md5Util.md5(str)));
    }

    /** Times the current line's gateway again, as the line switch does, and keeps its round trip with it. */
    @Override
    public void checkNetSpeed(boolean ignoreSpeed) {
        DomainUrlBean line = DomainRepository.getInstance().getCurrentDomain();
        if (line != null) {
            DomainRepository.getInstance().testSpeed(line, () -> DomainRepository.getInstance().setCurrentDomain(line));
        }
    }

    @Override
    public boolean validUserInfo() {
        return UserManager.getInstance().isLogin();
    }

    @Override
    public Boolean isPda() {
        return App.isPda();
    }
}
