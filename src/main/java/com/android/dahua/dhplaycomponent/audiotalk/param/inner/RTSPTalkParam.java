/*
 * Holds the URL, credentials, key and encryption flag for an RTSP talk, wrapped by RTSPTalk for
 * JSON output. userName and pwd have no accessors in this class.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

import com.brivitro.families.ztofamilies.RtspExtInfo;

public class RTSPTalkParam {
    /**
     * RTSP对讲 RTSP串
     */
    private String rtspURL;

    /**
     * RTSP对讲 用户名
     */
    private String userName;

    /**
     * RTSP对讲 密码串
     */
    private String pwd;

    /**
     * RTSP对讲 秘钥串
     */
    private String psk;

    /**
     * RTSP对讲 是否支持加密
     */
    private boolean isEncrypt;

    /**
     * RTSP对讲 rtsp协议对讲方式token验证
     */
    private RtspExtInfo rtspExtInfo;

    public String getPsk() {
        return this.psk;
    }

    /**
     * setRtspExtInfo discards its argument, so a new instance returns null here.
     */
    public RtspExtInfo getRtspExtInfo() {
        return this.rtspExtInfo;
    }

    public String getRtspURL() {
        return this.rtspURL;
    }

    /**
     * False until setEncrypt(true) is called.
     */
    public boolean isEncrypt() {
        return this.isEncrypt;
    }

    public void setEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    // 不保存传入的值
    public void setRtspExtInfo(RtspExtInfo extInfo) {
    }
}
