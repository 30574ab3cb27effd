/*
 * Holds the settings for a direct talk session: a login handle, a channel number, two flags and a
 * slot for extra login info, each reached through its own getter and setter. A new instance has
 * channel 0, both flags false and null references. DirectTalk carries one of these and serializes
 * it into its JSON.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

import com.brivitro.families.ztofamilies.LoginExtInfo;

public class DirectTalkParam {
    /**
     * 登录SDK返回操作句柄
     */
    private String loginHandle;
    /**
     * 通道号
     */
    private int channelId;
    /**
     * 是否与视频通道共用，与视频一起会销毁
     */
    private boolean isTalkWithChannel;
    /**
     * 是否自适应参数
     */
    private boolean isAutoDecideParam;
    /**
     * 登录SDK中额外参数
     */
    private LoginExtInfo loginExtInfo;

    /**
     * 获取通道号
     */
    public int getChannelId() {
        return this.channelId;
    }

    /**
     * setLoginExtInfo keeps nothing, so this returns null on a new instance.
     */
    public LoginExtInfo getLoginExtInfo() {
        return this.loginExtInfo;
    }

    public String getLoginHandle() {
        return this.loginHandle;
    }

    public boolean isAutoDecideParam() {
        return this.isAutoDecideParam;
    }

    public boolean isTalkWithChannel() {
        return this.isTalkWithChannel;
    }

    public void setAutoDecideParam(boolean isAutoDecideParam) {
        this.isAutoDecideParam = isAutoDecideParam;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setLoginHandle(String loginHandle) {
        this.loginHandle = loginHandle;
    }

    public void setTalkWithChannel(boolean isTalkWithChannel) {
        this.isTalkWithChannel = isTalkWithChannel;
    }

    // 不保存传入的值
    public void setLoginExtInfo(LoginExtInfo info) {
    }
}
