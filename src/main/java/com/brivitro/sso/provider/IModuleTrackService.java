/*
 * ARouter provider contract for reporting a tracking event by key, together with a map of
 * attributes.
 */
package com.brivitro.sso.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * description：
 */
public interface IModuleTrackService extends IProvider {
    void trackEvent(String key, HashMap<String, Object> map);

    @Override
    void init(Context context);
}
