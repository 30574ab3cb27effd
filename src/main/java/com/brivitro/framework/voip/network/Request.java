/*
 * Wraps a typed payload with caller metadata for the VoIP endpoints. Every field except data is
 * filled at construction from VoipNetClient's static appId, the device's Android ID, the current
 * time in milliseconds and the VoipManager singleton's user and bu values.
 */
package com.brivitro.framework.voip.network;

import androidx.annotation.Keep;

import com.brivitro.framework.voip.VoipManager;
import com.brivitro.framework.voip.utils.VoipUtil;

@Keep
public class Request<T> {

    private T data;
    /**
     * This is read when the object is built, so it stays null unless VoipNetClient.init has
     * already run. requestCall overrides it when the call bean carries its own appId.
     */
    private String appId = VoipNetClient.appId;
    private String deviceId = VoipUtil.getAndroidId();
    private String timestamp = System.currentTimeMillis() + "";
    private String platform = "android";
    private String userCode = VoipManager.getInstance().getUserId();
    private String bu = VoipManager.getInstance().getmBu();

    public String getAppId() {
        return appId;
    }

    public String getBu() {
        return bu;
    }

    public T getData() {
        return data;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
