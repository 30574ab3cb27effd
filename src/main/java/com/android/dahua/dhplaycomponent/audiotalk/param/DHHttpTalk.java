/*
 * Wraps DHHttpTalkParam settings as a talk configuration that serializes itself to JSON, tagged by
 * className.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DHHttpTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲类型-DHHttpTalk
 */
public class DHHttpTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-DHHttpTalk,类名务必为该类型
     */
    public DHHttpTalkParam DHHttpTalk = new DHHttpTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-DHHttpTalk类型
     *
     * @param httpParam DHHttpTalkParam 对应内部配置需查看对应字段信息
     */
    public DHHttpTalk(DHHttpTalkParam httpParam) {
        // Kept equal to the field name DHHttpTalk so the className value points at the key
        // carrying the parameters.
        this.className = "DHHttpTalk";
        // Replaces the default empty parameter object; passing null leaves the field null.
        this.DHHttpTalk = httpParam;
    }

    /**
     * @return json格式化字符串
     */
    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }


}
