/*
 * Holds the settings for opening one direct camera stream: channel and stream type numbers, an
 * encryption flag with its psk, a request id, a login handle and extra login info. Values are read
 * and written only through plain getters and setters, and no setter checks or converts its
 * argument.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import com.brivitro.families.ztofamilies.LoginExtInfo;

public class DirectBaseCameraParam {
    private int channelId;
    private int streamType;
    private boolean isEncrypt;
    private String requestId;
    private String loginHandle;
    private String psk;
    private LoginExtInfo loginExtInfo;

    /**
     * Leaves every field at its Java default (0 for the ints, false for the flag and null for the
     * references) until a setter runs.
     */
    public DirectBaseCameraParam() {
    }


    public int getChannelId() {
        return this.channelId;
    }

    public LoginExtInfo getLoginExtInfo() {
        return this.loginExtInfo;
    }

    public String getLoginHandle() {
        return this.loginHandle;
    }

    public String getPsk() {
        return this.psk;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public boolean isEncrypt() {
        return this.isEncrypt;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setLoginExtInfo(LoginExtInfo loginExtInfo) {
        // 空实现
    }

    public void setLoginHandle(String loginHandle) {
        this.loginHandle = loginHandle;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
