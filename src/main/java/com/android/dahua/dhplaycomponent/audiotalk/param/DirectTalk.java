/*
 * Wraps a DirectTalkParam (login handle, channel and flags) in a talk configuration that produces
 * JSON tagged by className.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DirectTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲类型-DirectTalk
 */
public class DirectTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-DirectTalk,类名务必为该类型
     */
    public DirectTalkParam DirectTalk = new DirectTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-DirectTalk类型
     *
     * @param param DirectTalkParam 对应内部配置需查看对应字段信息
     */
    public DirectTalk(DirectTalkParam param) {
        // Matches the field name DirectTalk; changing either one alone breaks the key lookup that
        // className is used for.
        this.className = "DirectTalk";
        this.DirectTalk = param;
    }

    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }


}
