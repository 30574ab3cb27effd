/*
 * ARouter provider that IOUtil looks up for data keys, MD5 hashing, network speed checks, user
 * validation, the PDA flag and the application context.
 */
package com.brivitro.sso.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * description：
 */
public interface ISsoSnRefreshService extends IProvider {
    String getDataKey1();
    String getDataKey2();
    String md5Encry(String str);
    void checkNetSpeed(boolean ignoreSpeed);
    boolean validUserInfo();
    Boolean isPda();
    Context getContext();

    @Override
    void init(Context context);
}
