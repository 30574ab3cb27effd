/*
 * Wraps an RtpoudpTalkParam as a talk configuration serialized to JSON, with className naming the
 * key of its parameters.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

public class RTPOUDPTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-RTPOUDPTalk,类名务必为该类型
     */
    public RtpoudpTalkParam RTPOUDPTalk = new RtpoudpTalkParam();

    public RTPOUDPTalk(RtpoudpTalkParam talkParam) {
        // Equals the field name RTPOUDPTalk; SIPTalk uses the same parameter type under a
        // different key.
        this.className = "RTPOUDPTalk";
        this.RTPOUDPTalk = talkParam;
    }

    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }


}
