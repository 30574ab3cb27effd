package com.brivitro.sso.provider;

import android.content.Context;

import com.brivitro.families.ztofamilies.BaseProvider;

import java.util.HashMap;

/**
 * description：
 */
public interface IModuleTrackService extends BaseProvider {
    void trackEvent(String key, HashMap<String, Object> map);

    @Override
    void init(Context context);
}
