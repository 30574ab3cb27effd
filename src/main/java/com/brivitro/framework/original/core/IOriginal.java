package com.brivitro.framework.original.core;

import android.app.Application;

import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;

import java.util.Map;

/**
 * An in-house library's entry: its name, its set-up at start and its settings, and the user's log
 * in and out for a library that keeps the user; the RN container's entry also takes an app's bundle
 * preload, host cache and bundle cache policy.
 */
public interface IOriginal {
    String getName();

    void init(Application app, String env, int environment) throws Throwable;

    void setConfigParameters(Map<String, Object> params) throws Throwable;

    default void login(ZOriginalUserInfo userInfo) throws Throwable {
    }

    default void logout() throws Throwable {
    }

    default void prepareLoadBusinessBundle(String appKey) {
    }

    default void cacheReactHostWithAppKey(String appKey) {
    }

    default void addRNCachePolicy(String appKey, ZOriginalRNCachePolicy cachePolicy, String localPath) {
    }
}
