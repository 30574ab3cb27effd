/*
 * Groups the RN version records for one app key and serializes itself to JSON through JsonUtils;
 * toString prints the list through each element's toString.
 */
package com.brivitro.framework.zrn.cache.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

/**
 * rn多个版本的数据
 */
@Keep
public class RNVersionListResult {
    public String appKey;
    public List<RnVersionResult> rnVersions;

    public String toJson() {
        return JsonUtils.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "RNVersionListResult{" +
                "appKey='" + appKey + '\'' +
                ", rnVersions=" + rnVersions +
                '}';
    }
}
