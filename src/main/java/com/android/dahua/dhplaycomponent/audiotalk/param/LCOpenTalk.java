/*
 * Wraps LCOpenTalkParam settings as a talk configuration that renders itself to JSON with
 * className set.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 乐橙对讲 参数类
 */
public class LCOpenTalk extends AudioBaseTalk {

    /**
     * 乐橙对讲参数类信息 类名务必为该类型
     */
    public LCOpenTalkParam LCOpenTalk = new LCOpenTalkParam();


    public LCOpenTalk(LCOpenTalkParam lcOpenTalkParam) {
        // Must stay identical to the field name LCOpenTalk, since className names the key that
        // holds the parameters.
        this.className = "LCOpenTalk";
        this.LCOpenTalk = lcOpenTalkParam;
    }

    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }
}
