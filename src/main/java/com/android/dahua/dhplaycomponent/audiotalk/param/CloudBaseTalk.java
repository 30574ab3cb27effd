/*
 * Packages CloudBaseTalkParam settings as a talk configuration whose JSON names its type in
 * className.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.CloudBaseTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲类型-CloudBaseTalk
 */
public class CloudBaseTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-CloudBaseTalk,类名务必为该类型
     */
    public CloudBaseTalkParam CloudBaseTalk = new CloudBaseTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-CloudBaseTalk类型
     *
     * @param cloudParam CloudBaseTalkParam 对应内部配置需查看对应字段信息
     */
    public CloudBaseTalk(CloudBaseTalkParam cloudParam) {
        // Must match the field name CloudBaseTalk, because readers find the parameters under the
        // key that className names.
        this.className = "CloudBaseTalk";
        this.CloudBaseTalk = cloudParam;
    }

    @Override
    public String toJsonString() {
        // Uses the Gson from GsonProvider, so the output holds className beside the CloudBaseTalk
        // parameter object.
        return GsonProvider.getGson().toJson(this);
    }


}
