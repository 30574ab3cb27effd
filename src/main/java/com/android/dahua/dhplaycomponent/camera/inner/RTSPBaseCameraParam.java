/*
 * Holds the settings for opening one RTSP stream: the stream URL, a connection type number, user
 * name and pwd, a user agent, an encryption flag with its psk, a request id and extra RTSP info.
 * Callers fill it through setters and read it through getters, and none of the setters validates
 * its input.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import com.google.gson.annotations.SerializedName;
import com.brivitro.families.ztofamilies.RtspExtInfo;

public class RTSPBaseCameraParam {
    private int connType;
    private boolean isEncrypt;
    private String psk;
    private String pwd;
    private String requestId;
    private RtspExtInfo rtspExtInfo;
    private String rtspURL;
    /**
     * Under Gson this field is written and read as the JSON key "user-agent", which a plain Java
     * name cannot hold, while the other fields keep their own names as keys under Gson's default
     * naming.
     */
    @SerializedName("user-agent")
    private String userAgent;
    private String userName;

    public int getConnType() {
        return connType;
    }

    public String getPsk() {
        return psk;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRequestId() {
        return requestId;
    }

    public RtspExtInfo getRtspExtInfo() {
        return rtspExtInfo;
    }

    public String getRtspURL() {
        return rtspURL;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRtspExtInfo(RtspExtInfo rtspExtInfo) {
        // 空实现
    }

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
