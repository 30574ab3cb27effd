/*
 * Wraps RTSPTalkParam settings (URL, key, encryption flag) as a talk configuration serialized to
 * JSON with className.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RTSPTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲的对讲类型-RTSPTalk
 */
public class RTSPTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-RTSPTalk,类名务必为该类型
     */
    public RTSPTalkParam RTSPTalk = new RTSPTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-RTSPTalk类型
     *
     * @param rtspTalk RTSPTalkParam 对应内部配置需查看对应字段信息
     */
    public RTSPTalk(RTSPTalkParam rtspTalk) {
        // Matches the field name RTSPTalk so that className identifies the key holding the
        // parameters.
        this.className = "RTSPTalk";
        this.RTSPTalk = rtspTalk;
    }

    @Override
    public String toJsonString() {
        // Serialization goes through the Gson from GsonProvider and includes the nested
        // RTSPTalkParam.
        return GsonProvider.getGson().toJson(this);
    }


}
