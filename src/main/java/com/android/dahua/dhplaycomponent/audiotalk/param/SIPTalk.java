/*
 * Wraps an RtpoudpTalkParam as a talk configuration whose JSON tags it SIPTalk instead of
 * RTPOUDPTalk.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

public class SIPTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-SIPTalk,类名务必为该类型
     */
    public RtpoudpTalkParam SIPTalk = new RtpoudpTalkParam();

    public SIPTalk(RtpoudpTalkParam param) {
        // Differs from RTPOUDPTalk only here and in the field name, and both must read SIPTalk.
        this.className = "SIPTalk";
        this.SIPTalk = param;
    }

    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }

}
