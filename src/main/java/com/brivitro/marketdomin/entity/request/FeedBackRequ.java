/*
 * Carries one feedback message: the sender's depot and staff code, when it was left, its text and
 * type, its handling status and a contact number. Every field is a String stored as given,
 * including the date and the status.
 */
package com.brivitro.marketdomin.entity.request;

public class FeedBackRequ extends BaseRequestEntity {

    private String depotCode;//网点编码
    private String staffCode;//员工号
    /**
     * No date format is parsed or checked for feedbackDate; any text passes through.
     */
    private String feedbackDate;//留言日期
    private String feedbackText;//留言内容
    private String feedbackType;//留言类型
    /**
     * handleStatus and feedbackType are Strings rather than fixed constants, so any value goes
     * through unchanged.
     */
    private String handleStatus;//处理状态
    private String mobile;//联系电话


    public String getDepotCode() {
        return depotCode;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

}
