/*
 * Carries the state of an SMS giveaway activity: its time windows, the user's limits and counts,
 * and the texts and addresses for its pop-up and record page. Every field is public and also has a
 * getter and setter, so it can be read or written either way. The class computes and checks
 * nothing itself; each field holds only what was last assigned.
 */
package com.brivitro.marketdomin.entity.result.activity;

public class SmsActivityInfoResult {

    /**
     * The four time fields and nowTime are plain longs whose unit this class does not fix; any
     * comparison between them is left to callers.
     */
    public long activityEndTime; // 活动结束时间
    /**
     * A stored flag, not computed: nothing here compares nowTime with activityEndTime, so it can
     * disagree with the times if only one side is set.
     */
    public boolean activityExpired; // 活动是否结束 True :已结束/false: 活动正在进行中
    public String activityIconMessage; // 活动弹窗文案
    public String activityIconUrl;// 活动弹窗icon
    public String activityRecordUrl;// 领取记录的页面地址
    public long activityStartTime; // 活动开始时间
    public long exchangeEndTime; // 领取活动结束时间
    public long exchangeStartTime; // 领取活动开始时间
    public int maxSmsCount; // 本人最多可领取条数
    public long nowTime; // 当前时间
    /**
     * An int code with no named values in this class; its meanings come from wherever the
     * qualification check fills it.
     */
    public int qualificationsTag; // 领取资格验证返回的Tag
    /**
     * A long while maxSmsCount and smsTotalCount are ints, so arithmetic mixing them widens to
     * long; no relation among the three is enforced.
     */
    public long remaingCount; // 剩余可领取条数
    public int smsTotalCount; // 已领取条数

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public String getActivityIconMessage() {
        return activityIconMessage;
    }

    public String getActivityIconUrl() {
        return activityIconUrl;
    }

    public String getActivityRecordUrl() {
        return activityRecordUrl;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public long getExchangeEndTime() {
        return exchangeEndTime;
    }

    public long getExchangeStartTime() {
        return exchangeStartTime;
    }

    public int getMaxSmsCount() {
        return maxSmsCount;
    }

    public long getNowTime() {
        return nowTime;
    }

    public int getQualificationsTag() {
        return qualificationsTag;
    }

    public long getRemaingCount() {
        return remaingCount;
    }

    public int getSmsTotalCount() {
        return smsTotalCount;
    }

    public boolean isActivityExpired() {
        return activityExpired;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityExpired(boolean activityExpired) {
        this.activityExpired = activityExpired;
    }

    public void setActivityIconMessage(String activityIconMessage) {
        this.activityIconMessage = activityIconMessage;
    }

    public void setActivityIconUrl(String activityIconUrl) {
        this.activityIconUrl = activityIconUrl;
    }

    public void setActivityRecordUrl(String activityRecordUrl) {
        this.activityRecordUrl = activityRecordUrl;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setExchangeEndTime(long exchangeEndTime) {
        this.exchangeEndTime = exchangeEndTime;
    }

    public void setExchangeStartTime(long exchangeStartTime) {
        this.exchangeStartTime = exchangeStartTime;
    }

    public void setMaxSmsCount(int maxSmsCount) {
        this.maxSmsCount = maxSmsCount;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setQualificationsTag(int qualificationsTag) {
        this.qualificationsTag = qualificationsTag;
    }

    public void setRemaingCount(long remaingCount) {
        this.remaingCount = remaingCount;
    }

    public void setSmsTotalCount(int smsTotalCount) {
        this.smsTotalCount = smsTotalCount;
    }
}
