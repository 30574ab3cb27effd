/*
 * Contract for a service provider that supplies a Context, the current sn, whether a refresh is
 * running, and the refresh URL.
 */
package com.brivitro.sso.utils;

import android.content.Context;

import com.brivitro.families.ztofamilies.ServiceProvider;

public interface ISsoSnRefreshService extends ServiceProvider {
    Context getContext();

    String getSn();

    boolean isRefreshing();

    /** 判断当前是否已放入sn */
    Boolean hasSn();

    String fetchSn(String key);

    String getRefreshUrl();
}
