/*
 * Holds four figures as strings: entered count, left count, SMS balance and voice balance. The
 * constructor seeds all four fields with one string, and the setters then replace them one at a
 * time.
 */
package com.brivitro.marketdomin.entity.result;

//数量返回bean
public class HomeCountResult {
    private String enterCount;
    private String leaveCount;
    private String smsBalance;
    private String voiceBalance;

    /**
     * One argument fills every field. For example, new HomeCountResult("0") makes all four getters
     * return "0" until a setter changes them.
     */
    public HomeCountResult(String object) {
        enterCount = object;
        leaveCount = object;
        smsBalance = object;
        voiceBalance = object;
    }

    public String getEnterCount() {
        return enterCount;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getSmsBalance() {
        return smsBalance;
    }

    public String getVoiceBalance() {
        return voiceBalance;
    }

    public void setEnterCount(String enterCount) {
        this.enterCount = enterCount;
    }

    public void setLeaveCount(String leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setSmsBalance(String smsBalance) {
        this.smsBalance = smsBalance;
    }

    public void setVoiceBalance(String voiceBalance) {
        this.voiceBalance = voiceBalance;
    }
}
